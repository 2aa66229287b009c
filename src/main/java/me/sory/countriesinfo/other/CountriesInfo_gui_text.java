/*
 * Supplies every user-interface label of the app in English and Russian from fixed string fields,
 * with one _en field and one _ru field per label. Each public getter takes a language code and
 * picks a field by exact, case-sensitive match: "en" gives the English text, "ru" gives the
 * Russian text, and any other non-null code falls back to English. The sort-option getters gather
 * numbered fields into a newly allocated array, and the array's index order is the order in which
 * the options are listed. Nothing changes after class loading unless code in the same package
 * reassigns a field, because none of the fields are final, so the getters can be called in any
 * order.
 */
package me.sory.countriesinfo.other;

/**
 * Holds only static members. The fields are package-private, so code outside this package reaches
 * the texts only through the public getters below, and every getter takes the language code as its
 * single argument.
 */
public class CountriesInfo_gui_text {

    /**
     * App title pair. Every field in this class is a static String with no final modifier, so each
     * getter returns whatever value the field holds at the moment of the call.
     */
    static String app_name_en="Countries Info Free";
    static String app_name_ru="C\u0442раны Мира Бесплатно";

    //Название модулей(фрагментов)
    static String name_module_find_en="Find";
    /**
     * Module names pair up the English field with the Russian field declared just after it. Only
     * the getter's code links a pair, so adding a label means adding both fields and a getter that
     * names both.
     */
    static String name_module_find_ru="Поиск";

    static String name_module_find_map_en="Map";
    static String name_module_find_map_ru="Карта";

    static String name_module_country_en="Countries";
    static String name_module_country_ru="Страны";

    static String name_module_region_en="Region's";
    static String name_module_region_ru="Регионы";

    static String name_module_ocean_en="Ocean";
    static String name_module_ocean_ru="Океаны";

    static String name_module_sea_en="Sea";
    static String name_module_sea_ru="Моря";

    static String name_module_language_en="Language";
    static String name_module_language_ru="Языки";

    static String name_module_currency_en="Currency";
    static String name_module_currency_ru="Деньги";

    static String name_module_organization_en="Organization's";
    static String name_module_organization_ru="Организации";

    static String name_module_board_en="Board";
    static String name_module_board_ru="Типы правления";

    static String name_module_settings_en="Settings";
    static String name_module_settings_ru="Настройки";

    //Полноэкранный просмотр данных
    static String tv_full_name_title_en="Full name: ";
    /**
     * Detail-view titles. Each one ends in a colon and a space, so a caller appends the value
     * directly: the capital title followed by a city name reads "Capital: " and then the name,
     * with no separator to add.
     */
    static String tv_full_name_title_ru="Полное Название: ";

    static String tv_region_title_en="Region: ";
    static String tv_region_title_ru="Регион: ";

    static String tv_board_title_en="Board: ";
    static String tv_board_title_ru="Форма правления: ";

    static String tv_capital_title_en="Capital: ";
    static String tv_capital_title_ru="Столица: ";

    static String tv_area_title_en="Area: ";
    static String tv_area_title_ru="Площадь: ";

    static String tv_population_title_en="Population: ";
    static String tv_population_title_ru="Население: ";

    static String tv_population_growth_title_en="Population growth: ";
    /**
     * The Russian population-growth title is several times longer than the English one, so any
     * fixed-width layout that shows these titles has to fit the Russian text.
     */
    static String tv_population_growth_title_ru="Рост численности населения: ";

    static String tv_average_life_title_en="Average life expectancy: ";
    static String tv_average_life_title_ru="Средняя продолжительность жизни: ";

    static String tv_population_density_title_en="Population density: ";
    static String tv_population_density_title_ru="Плотность населения: ";

    static String tv_language_title_en="Official language: ";
    static String tv_language_title_ru="Официальный язык: ";

    static String tv_currency_title_en="Currency: ";
    static String tv_currency_title_ru="Валюта: ";

    static String tv_phone_code_title_en="International phone code: ";
    static String tv_phone_code_title_ru="Международный телефон. код: ";

    static String tv_net_zone_title_en="Zone in Internet: ";
    static String tv_net_zone_title_ru="Зона в Интернете: ";

    static String tv_time_zone_title_en="Time zone: ";
    static String tv_time_zone_title_ru="Часовой пояс: ";

    static String tv_organizations_title_en="International organizations include: ";
    /**
     * Organization and border titles introduce lists. The matching not_ sentences further down
     * give the text to show instead when a list would be empty.
     */
    static String tv_organizations_title_ru="Международные организации, в которые входит: ";

    static String tv_borders_title_en="Share land borders: ";
    static String tv_borders_title_ru="Граничит по суше: ";

    static String tv_sea_ocean_title_en="Access to the seas and oceans: ";
    static String tv_sea_ocean_title_ru="Выход к морям и океанам: ";

    static String tv_description_title_en="Description: ";
    static String tv_description_title_ru="Описание: ";

    //диолог инициализации страниц
    static String dialog_initialize_initialize_en="Initialize frames \nFrame Nr: %d\nStatus: %.2f";
    /**
     * Both initialization texts are format patterns with an integer slot %d, then a floating slot
     * %.2f, split by \n line breaks. They must go through String.format with an integral argument
     * first and a floating one second; a wrong type throws IllegalFormatConversionException. For
     * example, frame 3 and status 0.456 give "Frame Nr: 3" and "Status: 0.46" on their own lines,
     * and the decimal separator follows the default locale.
     */
    static String dialog_initialize_initialize_ru="Инициализация страниц \nСтраничка Nr: %d\nСтатус: %.2f";

    static String dialog_initialize_finish_en="Initialization Finish";
    static String dialog_initialize_finish_ru="Инициализация завершена";

    static String dialog_initialize_start_en="Initialization Start";
    static String dialog_initialize_start_ru="Начало Инициализации";

    //количество страниц
    static String main_coountry_top_total_pages_en="Total pages";
    /**
     * The getter for this pair is get_main_country_top_total_pages, whose spelling differs from
     * these field names. A rename has to follow both spellings.
     */
    static String main_coountry_top_total_pages_ru="Всего страниц";

    //величины
    static String km_en="km";
    /**
     * Plain unit word with no markup, unlike the squared and cubed units that follow.
     */
    static String km_ru="км";

    /**
     * The area and volume units wrap the exponent in <sup> tags. They show a raised 2 or 3 only in
     * a view that renders HTML; in plain text the tags appear literally.
     */
    static String km_2_en="km<sup>2</sup>";
    static String km_2_ru="км<sup>2</sup>";

    static String km_3_en="km<sup>3</sup>";
    static String km_3_ru="км<sup>3</sup>";

    static String meters_en="meters";
    static String meters_ru="метров";

    static String millions_en="millions";
    /**
     * Magnitude words for large figures, such as a population written as 143 followed by this
     * word. The Russian and English forms are single fixed words with no plural handling.
     */
    static String millions_ru="миллионов";

    static String thousands_en="thousands";
    static String thousands_ru="тысячи";

    static String y_en="";
    static String y_ru="г.";

    static String year_en="year";
    /**
     * Singular and plural forms are kept as separate fields because no getter chooses a form by
     * count; the caller picks year or years.
     */
    static String year_ru="год";

    static String years_en="years";
    static String years_ru="лет";

    static String ppl_en="ppl.";
    /**
     * People, female and male abbreviations already end in a period, so a caller adding its own
     * period would print two.
     */
    static String ppl_ru="чел.";

    static String fem_en="fem.";
    static String fem_ru="жен.";

    static String mas_en="mas.";
    static String mas_ru="муж.";

    static String from_en="from";
    static String from_ru="с";

    static String sea_en="sea";
    /**
     * Singular and plural water-body words are kept apart like year and years; the caller picks
     * the form that matches the count.
     */
    static String sea_ru="море";

    static String seas_en="seas";
    static String seas_ru="моря";

    static String ocean_en="ocean";
    static String ocean_ru="океан";

    static String oceans_en="oceans";
    static String oceans_ru="океаны";

    //универсальные
    static String not_sea_ocean_en="No access to the seas and oceans";
    /**
     * These three are whole sentences with no trailing colon. They stand in place of a title and
     * value rather than before a value.
     */
    static String not_sea_ocean_ru="Нет выхода к морям и океанам";

    static String not_organization_en="No part of any international organization";
    static String not_organization_ru="Нет входит ни в одну международную организацию";

    static String not_border_en="There are no borders to anyone";
    static String not_border_ru="Нет граничит ни с кем";

    static String in_the_world_en="in the world";
    /**
     * Trailing phrase for a world-ranking line. It has no leading space, so code joining it to a
     * number must supply one.
     */
    static String in_the_world_ru="место в мире";

    static String send_name_en="Share using:";
    /**
     * Share texts: a chooser heading ending in a colon, a message subject and a message body. The
     * two bodies differ only in their leading phrase, so an edit to the shared part has to be made
     * in both.
     */
    static String send_name_ru="Поделитесь через:";

    static String send_subject_en="CountriesInfo app";
    static String send_subject_ru="Приложение CountriesInfo";

    static String send_text_en="CountriesInfo app https://play.google.com/store/apps/details?id=me.sory.countriesinfo";
    static String send_text_ru="Приложение CountriesInfo https://play.google.com/store/apps/details?id=me.sory.countriesinfo";

    static String version_en="Countries Info version 1.12.9";
    /**
     * Version texts carry the version number inside the string, so a new release needs both
     * language values edited to stay in step.
     */
    static String version_ru="Страны Мира версия 1.12.9";

    static String about_en="About";
    static String about_ru="Инфо";

    /**
     * Contains HTML markup: white font colour, &nbsp; indentation and <br> line breaks. It must be
     * rendered as HTML to look right, and the white text needs a dark background to be readable.
     */
    static String about_text_en="<font color=white>&nbsp;&nbsp;&nbsp;Offline Directory of all the countries of the world. It contains basic and detailed information about all countries of the world. &nbsp;&nbsp;&nbsp;It also contains information about the oceans, seas, all monetary units, types of government, regions, international organizations, languages, and about many other things.<br>Does not require Internet connection. Easy to use. Has a search by country name and other criteria.<br>&nbsp;&nbsp;&nbsp;Suitable for any student as a geographical encyclopedia, and for anyone who wants to enrich their knowledge of geography. Great for frequent travelers and people traveling abroad.</font>";
    static String about_text_ru="<font color=white>&nbsp;&nbsp;&nbsp;Страны Мира Бесплатно является бесплатной версией оффлайн справочника на андроиде о странах мира. Содержит основную и детальную информацию обо всех странах мира.<br>&nbsp;&nbsp;&nbsp;Также содержит информацию об океанах, морях, всех денежных единицах, типах правления, регионах, международных организациях, языках и об многом другом.<br>Не требует соединения с интернетом. Проста в обращении. Имеет поиск по названиям стран и по другим критериям.<br>&nbsp;&nbsp;&nbsp;Подходит для любого школьника как географическая энциклопедия и для любого кто хочет обогатить свои знания в области географии. Незаменима для туристов и людей часто выезжающих за границу.</font>";

    static String mailto_en="Send E-Mail:";
    /**
     * Labels for the contact, donation, web-page and error-report entries. They are plain captions
     * with no markup, unlike the long about and donate texts.
     */
    static String mailto_ru="Написать Разработчикам";

    static String email_en="E-mail";
    static String email_ru="Почта";

    static String donate_en="Donate";
    static String donate_ru="Помощь проекту";

    static String official_web_en="Official Web Page";
    static String official_web_ru="Официальный Сайт";

    static String google_play_web_en="Web Page on Play Market";
    static String google_play_web_ru="C\u0442раничка на Play Market";

    static String error_detected_en="Error Report";
    static String error_detected_ru="Сообщить об ощибке";

    /**
     * Same HTML conventions as the about text: white font, &nbsp; indents and <br> breaks.
     */
    static String donate_text_en="<font color=white>&nbsp;&nbsp;&nbsp;Our application contains a lot of information that is constantly changing and requires updates (population, political systems, currency, etc.). Updating the information takes time and requires some efforts from our programmers. Therefore, developers will be grateful for your help in pointing mistakes or inconsistencies in this application. All comments will be considered, proposals are taken, and mistakes corrected.<br>&nbsp;&nbsp;&nbsp;We try to keep the quantity and quality of the information in this application for you.<br>&nbsp;&nbsp;&nbsp;Thank you!</font>";
    static String donate_text_ru="<font color=white>&nbsp;&nbsp;&nbsp;Наше приложение содержит очень большой объем информации, которая постоянно изменяется и требует обновлений (население стран, политическое устройство, денежные единицы и т.д.). Обновление информации в приложении занимает много времени и требует определённых усилий со стороны разработчика. Поэтому, разработчики будут благодарны за вашу помощь в указании ошибок или несоответствий в приложении. Все замечания будут учтены, предложения приняты к сведению, а ошибки исправлены.<br> &nbsp;&nbsp;&nbsp;Мы стараемся сохранять количество и качество информации в нашем приложении для вас.<br> &nbsp;&nbsp;&nbsp;Спасибо!</font>";

    /**
     * HTML with <br> separators and the &copy; entity. The English and Russian values are
     * identical.
     */
    static String copyright_en="web: http://app-site.example/<br>e-mail: contact@app-site.example<br>2012-2013 &copy; Alex Sample";
    static String copyright_ru="web: http://app-site.example/<br>e-mail: contact@app-site.example<br>2012-2013 &copy; Alex Sample";

    static String clipboard_copy_en="Copy to clipboard";
    static String clipboard_copy_ru="Скопировано в буфер";

    static String countries_en="\u0441ountries";
    /**
     * The Russian value puts the plural ending in parentheses, so one string serves any count of
     * countries.
     */
    static String countries_ru="стран(ы)";

    static String geography_en="Geography: ";
    /**
     * Section headings for the longer country descriptions. Like the detail titles, each ends in a
     * colon and a space.
     */
    static String geography_ru="География: ";

    static String climate_en="Climate: ";
    static String climate_ru="Климат: ";

    static String religion_en="Religion: ";
    static String religion_ru="Религия: ";

    static String political_status_en="Political condition: ";
    static String political_status_ru="Политическое состояние: ";

    static String main_attraction_en="Main Attractions: ";
    static String main_attraction_ru="Основные достопримечательности: ";

    static String entry_rule_en="Entry rules: ";
    static String entry_rule_ru="Правила вьезда: ";

    static String custom_regulation_en="Custom regulation: ";
    static String custom_regulation_ru="Таможенные правила: ";

    static String Country_en="Country";
    /**
     * Singular category names with no colon or trailing space, unlike the titles above. A caller
     * that puts a value after one of them adds its own separator.
     */
    static String Country_ru="Страна";

    static String Region_en="Region";
    static String Region_ru="Регион";

    static String Ocean_en="Ocean";
    static String Ocean_ru="Океан";

    static String Sea_en="Sea";
    static String Sea_ru="Море";

    static String Language_en="Language";
    static String Language_ru="Язык";

    static String Currency_en="Currency";
    static String Currency_ru="Деньги";

    static String Organization_en="Organization";
    static String Organization_ru="Организация";

    static String Board_en="Board";
    static String Board_ru="Форма Правления";

    static String Country_List_en="Countries List";
    /**
     * List titles, one per category. The Russian board list title reuses the wording of a
     * form-of-government heading rather than following the list-of pattern.
     */
    static String Country_List_ru="Список Стран";

    static String Region_List_en="Regions List";
    static String Region_List_ru="Список Регионов";

    static String Ocean_List_en="Oceans List";
    static String Ocean_List_ru="Список Океанов";

    static String Sea_List_en="Sea List";
    static String Sea_List_ru="Список Морей";

    static String Language_List_en="Languages List";
    static String Language_List_ru="Список Языков";

    static String Currency_List_en="Currency List";
    static String Currency_List_ru="Список Валют";

    static String Organization_List_en="Organization List";
    static String Organization_List_ru="Список Организаций";

    static String Board_List_en="Board List";
    static String Board_List_ru="Формы Правления";

    static String Area_en="Area";
    /**
     * Measure names for oceans and seas. They match the criteria in the ocean and sea sort options
     * below, but nothing in the code ties the two sets together.
     */
    static String Area_ru="Площадь";

    static String Volume_en="Volume";
    static String Volume_ru="Обьем";

    static String Average_depth_en="Average depth";
    static String Average_depth_ru="Средняя глубина";

    static String Maximum_depth_en="Maximum depth";
    static String Maximum_depth_ru="Максимальная глубина";

    static String Washes_the_coast_of_the_following_countries_en="Washes the coast of the following countries";
    /**
     * Phrases that introduce a list of countries for an ocean or sea, a language and a currency.
     * They have no trailing colon.
     */
    static String Washes_the_coast_of_the_following_countries_ru="Омывает побережье следующих стран";

    static String Is_an_official_language_in_the_following_countries_en="is an official language in the following countries";
    static String Is_an_official_language_in_the_following_countries_ru="Является официальным языком в следующих странах";

    static String Is_the_official_currency_in_the_following_countries_en="Is the official currency in the following countries";
    static String Is_the_official_currency_in_the_following_countries_ru="Является официальной валютой в следующих странах";

    //поиск
    static String find_is_empty_en="Error! Empty search box!";
    /**
     * Message for a search started with nothing typed. The check for an empty box happens in
     * whichever caller shows this text.
     */
    static String find_is_empty_ru="Ощибка! Пустое поле для поиска!";

    static String order_by_en="Order by:";
    static String order_by_ru="Сортировать по:";

    /**
     * Country sort options are numbered from 1. Option n lands at index n-1 of the array from
     * get_type_sort_country_list, so option 3, area descending, sits at index 2. After the two
     * alphabet options, each criterion comes as a descending then ascending pair.
     */
    static String type_sort_country_1_en="Alphabet (normal)";
    static String type_sort_country_2_en="Alphabet (conversely)";
    static String type_sort_country_3_en="Area (descending)";
    static String type_sort_country_4_en="Area (ascending)";
    static String type_sort_country_5_en="Population (descending)";
    static String type_sort_country_6_en="Population (ascending)";
    static String type_sort_country_7_en="Average Life (descending)";
    static String type_sort_country_8_en="Average Life (ascending)";
    static String type_sort_country_9_en="Population density (descending)";
    static String type_sort_country_10_en="Population density (ascending)";

    /**
     * The Russian options use the same numbering as the English ones. If the two sets were ever
     * ordered differently, the same index would name a different sort in each language.
     */
    static String type_sort_country_1_ru="Алфавит (стандарт)";
    static String type_sort_country_2_ru="Алфавит (наоборот)";
    static String type_sort_country_3_ru="Площадь (убыванию)";
    static String type_sort_country_4_ru="Площадь (возрастанию)";
    static String type_sort_country_5_ru="Население (убыванию)";
    static String type_sort_country_6_ru="Население (возрастанию)";
    static String type_sort_country_7_ru="Продолжительность жизни (убыванию)";
    static String type_sort_country_8_ru="Продолжительность жизни (возрастанию)";
    static String type_sort_country_9_ru="Плотность населения (убыванию)";
    static String type_sort_country_10_ru="Плотность населения (возрастанию)";

    /**
     * Region options list count before alphabet, the reverse of the country list. Index 0 is count
     * descending and index 2 is alphabet normal.
     */
    static String type_sort_region_1_en="The number of countries (descending)";
    static String type_sort_region_2_en="The number of countries (ascending)";
    static String type_sort_region_3_en="Alphabet (normal)";
    static String type_sort_region_4_en="Alphabet (conversely)";

    static String type_sort_region_1_ru="Количество стран (убыванию)";
    static String type_sort_region_2_ru="Количество стран (возрастанию)";
    static String type_sort_region_3_ru="Алфавит (стандарт)";
    static String type_sort_region_4_ru="Алфавит (наоборот)";

    /**
     * Ocean options follow the country layout with ten entries: alphabet first, then descending
     * and ascending pairs for area, volume, average depth and maximum depth.
     */
    static String type_sort_ocean_1_en="Alphabet (normal)";
    static String type_sort_ocean_2_en="Alphabet (conversely)";
    static String type_sort_ocean_3_en="Area (descending)";
    static String type_sort_ocean_4_en="Area (ascending)";
    static String type_sort_ocean_5_en="Volume (descending)";
    static String type_sort_ocean_6_en="Volume (ascending)";
    static String type_sort_ocean_7_en="Average depth (descending)";
    static String type_sort_ocean_8_en="Average depth (ascending)";
    static String type_sort_ocean_9_en="Maximum depth (descending)";
    static String type_sort_ocean_10_en="Maximum depth (ascending)";

    static String type_sort_ocean_1_ru="Алфавит (стандарт)";
    static String type_sort_ocean_2_ru="Алфавит (наоборот)";
    static String type_sort_ocean_3_ru="Площадь (убыванию)";
    static String type_sort_ocean_4_ru="Площадь (возрастанию)";
    static String type_sort_ocean_5_ru="Обьем (убыванию)";
    static String type_sort_ocean_6_ru="Обьем (возрастанию)";
    static String type_sort_ocean_7_ru="Сред. глубина (убыванию)";
    static String type_sort_ocean_8_ru="Сред. глубина (возрастанию)";
    static String type_sort_ocean_9_ru="Макс. глубина (убыванию)";
    static String type_sort_ocean_10_ru="Макс. глубина (возрастанию)";

    /**
     * Sea options stop at six. They keep the ocean order but leave out volume and average depth,
     * so the maximum-depth pair sits at indices 4 and 5 here and at 8 and 9 for oceans.
     */
    static String type_sort_sea_1_en="Alphabet (normal)";
    static String type_sort_sea_2_en="Alphabet (conversely)";
    static String type_sort_sea_3_en="Area (descending)";
    static String type_sort_sea_4_en="Area (ascending)";
    static String type_sort_sea_5_en="Maximum depth (descending)";
    static String type_sort_sea_6_en="Maximum depth (ascending)";

    static String type_sort_sea_1_ru="Алфавит (стандарт)";
    static String type_sort_sea_2_ru="Алфавит (наоборот)";
    static String type_sort_sea_3_ru="Площадь (убыванию)";
    static String type_sort_sea_4_ru="Площадь (возрастанию)";
    static String type_sort_sea_5_ru="Макс. глубина (убыванию)";
    static String type_sort_sea_6_ru="Макс. глубина (возрастанию)";

    /**
     * Language options repeat the region layout exactly: count descending, count ascending,
     * alphabet normal, alphabet conversely.
     */
    static String type_sort_language_1_en="The number of countries (descending)";
    static String type_sort_language_2_en="The number of countries (ascending)";
    static String type_sort_language_3_en="Alphabet (normal)";
    static String type_sort_language_4_en="Alphabet (conversely)";

    static String type_sort_language_1_ru="Количество стран (убыванию)";
    static String type_sort_language_2_ru="Количество стран (возрастанию)";
    static String type_sort_language_3_ru="Алфавит (стандарт)";
    static String type_sort_language_4_ru="Алфавит (наоборот)";

    /**
     * Currency options have the same four-entry layout and texts as the language and region
     * options.
     */
    static String type_sort_currency_1_en="The number of countries (descending)";
    static String type_sort_currency_2_en="The number of countries (ascending)";
    static String type_sort_currency_3_en="Alphabet (normal)";
    static String type_sort_currency_4_en="Alphabet (conversely)";

    static String type_sort_currency_1_ru="Количество стран (убыванию)";
    static String type_sort_currency_2_ru="Количество стран (возрастанию)";
    static String type_sort_currency_3_ru="Алфавит (стандарт)";
    static String type_sort_currency_4_ru="Алфавит (наоборот)";

    /**
     * Organization options have the same four-entry layout, so index 1 again means count
     * ascending.
     */
    static String type_sort_organization_1_en="The number of countries (descending)";
    static String type_sort_organization_2_en="The number of countries (ascending)";
    static String type_sort_organization_3_en="Alphabet (normal)";
    static String type_sort_organization_4_en="Alphabet (conversely)";

    static String type_sort_organization_1_ru="Количество стран (убыванию)";
    static String type_sort_organization_2_ru="Количество стран (возрастанию)";
    static String type_sort_organization_3_ru="Алфавит (стандарт)";
    static String type_sort_organization_4_ru="Алфавит (наоборот)";

    /**
     * Board options complete the group of four-entry lists that share one layout.
     */
    static String type_sort_board_1_en="The number of countries (descending)";
    static String type_sort_board_2_en="The number of countries (ascending)";
    static String type_sort_board_3_en="Alphabet (normal)";
    static String type_sort_board_4_en="Alphabet (conversely)";

    static String type_sort_board_1_ru="Количество стран (убыванию)";
    static String type_sort_board_2_ru="Количество стран (возрастанию)";
    static String type_sort_board_3_ru="Алфавит (стандарт)";
    static String type_sort_board_4_ru="Алфавит (наоборот)";

    //настройки
    static String ok_en="OK";
    /**
     * Button captions for the settings dialog. The English and Russian captions for the confirm
     * button are worded differently.
     */
    static String ok_ru="Сохранить";

    static String cancel_en="Cancel";
    static String cancel_ru="Отменить";

    static String flag_en="Flag";
    /**
     * Item labels for flag, emblem and map. The emblem texts live in the coat fields.
     */
    static String flag_ru="Флаг";

    static String coat_en="Emblem";
    static String coat_ru="Герб";

    static String map_en="Map";
    static String map_ru="Карта";

    static String settings_en="Settings";
    static String settings_ru="Настройки";

    static String language_en="Language";
    static String language_ru="Язык";

    static String fon_en="Backround";
    /**
     * Background choice labels. Marking Europe as the default exists only in the text; these
     * strings select nothing themselves.
     */
    static String fon_ru="Фон";

    static String fon_europe_en="Europe (default)";
    static String fon_europe_ru="Европа (по умолчанию)";

    static String fon_strainer_en="Strainer";
    static String fon_strainer_ru="Сетка";

    static String fon_gray_en="Gray";
    static String fon_gray_ru="Серый";

    static String fon_blue_gradient_en="Blue Gradient";
    static String fon_blue_gradient_ru="Синий Градиент";

    public static  String get_app_name(String language)
    {
        // The language argument must not be null, because equals is called on it and a null throws
        // NullPointerException. Matching is exact, so "EN" or "en_US" fails both tests and gets
        // the English name.
        if(language.equals("en")) return app_name_en;
        else if(language.equals("ru")) return app_name_ru;
        else return app_name_en;
    }

    public static  String get_name_module_find(String language)
    {
        if(language.equals("en")) return name_module_find_en;
        else if(language.equals("ru")) return name_module_find_ru;
        else return name_module_find_en;
    }
    /**
     * Reads the name_module_find_map fields even though the method name leaves out module. The
     * separate map fields hold the same texts and have their own getter, get_map.
     */
    public static  String get_name_find_map(String language)
    {
        if(language.equals("en")) return name_module_find_map_en;
        else if(language.equals("ru")) return name_module_find_map_ru;
        else return name_module_find_map_en;
    }
    /**
     * No table maps language codes to texts. Adding a third language means a new field per label
     * and a new else-if branch in every getter, or that language silently gets English.
     */
    public static  String get_name_module_country(String language)
    {
        if(language.equals("en")) return name_module_country_en;
        else if(language.equals("ru")) return name_module_country_ru;
        else return name_module_country_en;
    }
    public static  String get_name_module_region(String language)
    {
        if(language.equals("en")) return name_module_region_en;
        else if(language.equals("ru")) return name_module_region_ru;
        else return name_module_region_en;
    }
    public static  String get_name_module_ocean(String language)
    {
        if(language.equals("en")) return name_module_ocean_en;
        else if(language.equals("ru")) return name_module_ocean_ru;
        else return name_module_ocean_en;
    }
    public static  String get_name_module_sea(String language)
    {
        if(language.equals("en")) return name_module_sea_en;
        else if(language.equals("ru")) return name_module_sea_ru;
        else return name_module_sea_en;
    }
    public static  String get_name_module_language(String language)
    {
        if(language.equals("en")) return name_module_language_en;
        else if(language.equals("ru")) return name_module_language_ru;
        else return name_module_language_en;
    }
    public static  String get_name_module_currency(String language)
    {
        if(language.equals("en")) return name_module_currency_en;
        else if(language.equals("ru")) return name_module_currency_ru;
        else return name_module_currency_en;
    }
    public static  String get_name_module_organization(String language)
    {
        if(language.equals("en")) return name_module_organization_en;
        else if(language.equals("ru")) return name_module_organization_ru;
        else return name_module_organization_en;
    }
    public static  String get_name_module_board(String language)
    {
        if(language.equals("en")) return name_module_board_en;
        else if(language.equals("ru")) return name_module_board_ru;
        else return name_module_board_en;
    }
    /**
     * Returns the same texts as get_settings, but from its own pair of fields, so editing one pair
     * leaves the other unchanged.
     */
    public static  String get_name_module_settings(String language)
    {
        if(language.equals("en")) return name_module_settings_en;
        else if(language.equals("ru")) return name_module_settings_ru;
        else return name_module_settings_en;
    }

    /**
     * Each tv title getter returns its text with the colon and trailing space already included, so
     * a caller concatenates the value with nothing between.
     */
    public static  String get_tv_full_name_title(String language)
    {
        if(language.equals("en")) return tv_full_name_title_en;
        else if(language.equals("ru")) return tv_full_name_title_ru;
        else return tv_full_name_title_en;
    }

    /**
     * The board and region getters appear in the opposite order to their fields. Order of
     * declaration has no effect on lookup.
     */
    public static  String get_tv_board_title(String language)
    {
        if(language.equals("en")) return tv_board_title_en;
        else if(language.equals("ru")) return tv_board_title_ru;
        else return tv_board_title_en;
    }

    public static  String get_tv_region_title(String language)
    {
        if(language.equals("en")) return tv_region_title_en;
        else if(language.equals("ru")) return tv_region_title_ru;
        else return tv_region_title_en;
    }

    public static  String get_tv_capital_title(String language)
    {
        if(language.equals("en")) return tv_capital_title_en;
        else if(language.equals("ru")) return tv_capital_title_ru;
        else return tv_capital_title_en;
    }

    public static  String get_tv_area_title(String language)
    {
        if(language.equals("en")) return tv_area_title_en;
        else if(language.equals("ru")) return tv_area_title_ru;
        else return tv_area_title_en;
    }

    public static  String get_tv_population_title(String language)
    {
        if(language.equals("en")) return tv_population_title_en;
        else if(language.equals("ru")) return tv_population_title_ru;
        else return tv_population_title_en;
    }

    public static  String get_tv_population_growth_title(String language)
    {
        if(language.equals("en")) return tv_population_growth_title_en;
        else if(language.equals("ru")) return tv_population_growth_title_ru;
        else return tv_population_growth_title_en;
    }

    public static  String get_tv_average_life_title(String language)
    {
        if(language.equals("en")) return tv_average_life_title_en;
        else if(language.equals("ru")) return tv_average_life_title_ru;
        else return tv_average_life_title_en;
    }

    public static  String get_tv_population_density_title(String language)
    {
        if(language.equals("en")) return tv_population_density_title_en;
        else if(language.equals("ru")) return tv_population_density_title_ru;
        else return tv_population_density_title_en;
    }

    public static  String get_tv_language_title(String language)
    {
        if(language.equals("en")) return tv_language_title_en;
        else if(language.equals("ru")) return tv_language_title_ru;
        else return tv_language_title_en;
    }

    public static  String get_tv_currency_title(String language)
    {
        if(language.equals("en")) return tv_currency_title_en;
        else if(language.equals("ru")) return tv_currency_title_ru;
        else return tv_currency_title_en;
    }

    public static  String get_tv_phone_code_title(String language)
    {
        if(language.equals("en")) return tv_phone_code_title_en;
        else if(language.equals("ru")) return tv_phone_code_title_ru;
        else return tv_phone_code_title_en;
    }

    public static  String get_tv_net_zone_title(String language)
    {
        if(language.equals("en")) return tv_net_zone_title_en;
        else if(language.equals("ru")) return tv_net_zone_title_ru;
        else return tv_net_zone_title_en;
    }

    public static  String get_tv_time_zone_title(String language)
    {
        if(language.equals("en")) return tv_time_zone_title_en;
        else if(language.equals("ru")) return tv_time_zone_title_ru;
        else return tv_time_zone_title_en;
    }

    public static  String get_tv_organizations_title(String language)
    {
        if(language.equals("en")) return tv_organizations_title_en;
        else if(language.equals("ru")) return tv_organizations_title_ru;
        else return tv_organizations_title_en;
    }

    public static  String get_tv_borders_title(String language)
    {
        if(language.equals("en")) return tv_borders_title_en;
        else if(language.equals("ru")) return tv_borders_title_ru;
        else return tv_borders_title_en;
    }

    public static  String get_tv_sea_ocean_title(String language)
    {
        if(language.equals("en")) return tv_sea_ocean_title_en;
        else if(language.equals("ru")) return tv_sea_ocean_title_ru;
        else return tv_sea_ocean_title_en;
    }

    public static  String get_tv_description_title(String language)
    {
        if(language.equals("en")) return tv_description_title_en;
        else if(language.equals("ru")) return tv_description_title_ru;
        else return tv_description_title_en;
    }

    /**
     * Returns the raw pattern, not finished text. A caller must fill %d and %.2f; shown without
     * formatting, the percent placeholders appear literally.
     */
    public static  String get_dialog_initialize_initialize(String language)
    {
        if(language.equals("en")) return dialog_initialize_initialize_en;
        else if(language.equals("ru")) return dialog_initialize_initialize_ru;
        else return dialog_initialize_initialize_en;
    }

    /**
     * Start and finish messages carry no placeholders and can be shown as returned.
     */
    public static  String get_dialog_initialize_finish(String language)
    {
        if(language.equals("en")) return dialog_initialize_finish_en;
        else if(language.equals("ru")) return dialog_initialize_finish_ru;
        else return dialog_initialize_finish_en;
    }

    public static  String get_dialog_initialize_start(String language)
    {
        if(language.equals("en")) return dialog_initialize_start_en;
        else if(language.equals("ru")) return dialog_initialize_start_ru;
        else return dialog_initialize_start_en;
    }

    /**
     * Reads the fields spelled main_coountry; the method name uses the other spelling.
     */
    public static  String get_main_country_top_total_pages(String language)
    {
        if(language.equals("en")) return main_coountry_top_total_pages_en;
        else if(language.equals("ru")) return main_coountry_top_total_pages_ru;
        else return main_coountry_top_total_pages_en;
    }

    public static  String get_km(String language)
    {
        if(language.equals("en")) return km_en;
        else if(language.equals("ru")) return km_ru;
        else return km_en;
    }

    /**
     * The result includes <sup> tags. For an area of 510, a caller appending this after "510 "
     * gets a raised 2 only when the whole string goes through HTML rendering.
     */
    public static  String get_km_2(String language)
    {
        if(language.equals("en")) return km_2_en;
        else if(language.equals("ru")) return km_2_ru;
        else return km_2_en;
    }

    /**
     * Cubed unit with the same <sup> markup as the squared one. Volume figures for oceans need the
     * same HTML rendering path as areas.
     */
    public static  String get_km_3(String language)
    {
        if(language.equals("en")) return km_3_en;
        else if(language.equals("ru")) return km_3_ru;
        else return km_3_en;
    }

    public static  String get_meters(String language)
    {
        if(language.equals("en")) return meters_en;
        else if(language.equals("ru")) return meters_ru;
        else return meters_en;
    }

    public static  String get_millions(String language)
    {
        if(language.equals("en")) return millions_en;
        else if(language.equals("ru")) return millions_ru;
        else return millions_en;
    }

    public static  String get_thousands(String language)
    {
        if(language.equals("en")) return thousands_en;
        else if(language.equals("ru")) return thousands_ru;
        else return thousands_en;
    }

    /**
     * Plural form only; the caller decides between this and get_year for a given number.
     */
    public static  String get_years(String language)
    {
        if(language.equals("en")) return years_en;
        else if(language.equals("ru")) return years_ru;
        else return years_en;
    }

    public static  String get_year(String language)
    {
        if(language.equals("en")) return year_en;
        else if(language.equals("ru")) return year_ru;
        else return year_en;
    }

    public static  String get_y(String language)
    {
        if(language.equals("en")) return y_en;
        else if(language.equals("ru")) return y_ru;
        else return y_en;
    }

    /**
     * Suffix ends with its own period, so a caller writing a count, a space and this text, such as
     * 7 ppl., must not add another.
     */
    public static  String get_ppl(String language)
    {
        if(language.equals("en")) return ppl_en;
        else if(language.equals("ru")) return ppl_ru;
        else return ppl_en;
    }

    /**
     * The female and male abbreviations come as a pair, with the same trailing period as the
     * people suffix.
     */
    public static  String get_fem(String language)
    {
        if(language.equals("en")) return fem_en;
        else if(language.equals("ru")) return fem_ru;
        else return fem_en;
    }

    public static  String get_mas(String language)
    {
        if(language.equals("en")) return mas_en;
        else if(language.equals("ru")) return mas_ru;
        else return mas_en;
    }

    public static  String get_from(String language)
    {
        if(language.equals("en")) return from_en;
        else if(language.equals("ru")) return from_ru;
        else return from_en;
    }

    /**
     * The singular and plural ocean getters read separate fields; the caller chooses between them
     * by count.
     */
    public static  String get_ocean(String language)
    {
        if(language.equals("en")) return ocean_en;
        else if(language.equals("ru")) return ocean_ru;
        else return ocean_en;
    }

    public static  String get_oceans(String language)
    {
        if(language.equals("en")) return oceans_en;
        else if(language.equals("ru")) return oceans_ru;
        else return oceans_en;
    }

    public static  String get_sea(String language)
    {
        if(language.equals("en")) return sea_en;
        else if(language.equals("ru")) return sea_ru;
        else return sea_en;
    }

    public static  String get_seas(String language)
    {
        if(language.equals("en")) return seas_en;
        else if(language.equals("ru")) return seas_ru;
        else return seas_en;
    }

    /**
     * Returns a complete sentence with no colon, which stands in place of the title and value when
     * there is no sea or ocean access.
     */
    public static  String get_not_sea_ocean(String language)
    {
        if(language.equals("en")) return not_sea_ocean_en;
        else if(language.equals("ru")) return not_sea_ocean_ru;
        else return not_sea_ocean_en;
    }

    /**
     * Sentence for a country in no organization. Like the other not_ texts, it has no trailing
     * colon.
     */
    public static  String get_not_organization(String language)
    {
        if(language.equals("en")) return not_organization_en;
        else if(language.equals("ru")) return not_organization_ru;
        else return not_organization_en;
    }

    public static  String get_not_border(String language)
    {
        if(language.equals("en")) return not_border_en;
        else if(language.equals("ru")) return not_border_ru;
        else return not_border_en;
    }

    /**
     * Ranking phrase with no leading space; the caller places it after a number and supplies the
     * gap.
     */
    public static  String get_in_the_world(String language)
    {
        if(language.equals("en")) return in_the_world_en;
        else if(language.equals("ru")) return in_the_world_ru;
        else return in_the_world_en;
    }

    /**
     * get_send_subject and get_send_text give the two parts of a shared message, and get_send_name
     * gives the chooser heading. All three follow the same fallback, so an unknown code shares in
     * English.
     */
    public static  String get_send_subject(String language)
    {
        if(language.equals("en")) return send_subject_en;
        else if(language.equals("ru")) return send_subject_ru;
        else return send_subject_en;
    }

    public static  String get_send_text(String language)
    {
        if(language.equals("en")) return send_text_en;
        else if(language.equals("ru")) return send_text_ru;
        else return send_text_en;
    }

    public static  String get_send_name(String language)
    {
        if(language.equals("en")) return send_name_en;
        else if(language.equals("ru")) return send_name_ru;
        else return send_name_en;
    }

    /**
     * Returns HTML with a white font tag, so showing it as plain text prints the tags and entities
     * literally.
     */
    public static  String get_donate_text(String language)
    {
        if(language.equals("en")) return donate_text_en;
        else if(language.equals("ru")) return donate_text_ru;
        else return donate_text_en;
    }
    /**
     * Both values serve any count: the English one is a plural word, and the Russian one carries
     * its plural ending in parentheses.
     */
    public static  String get_countries(String language)
    {
        if(language.equals("en")) return countries_en;
        else if(language.equals("ru")) return countries_ru;
        else return countries_en;
    }
    /**
     * Description headings from geography through custom rules all end in a colon and a space,
     * matching the detail titles.
     */
    public static  String get_geography(String language)
    {
        if(language.equals("en")) return geography_en;
        else if(language.equals("ru")) return geography_ru;
        else return geography_en;
    }
    public static  String get_climate(String language)
    {
        if(language.equals("en")) return climate_en;
        else if(language.equals("ru")) return climate_ru;
        else return climate_en;
    }
    public static  String get_religion(String language)
    {
        if(language.equals("en")) return religion_en;
        else if(language.equals("ru")) return religion_ru;
        else return religion_en;
    }
    public static  String get_political_status(String language)
    {
        if(language.equals("en")) return political_status_en;
        else if(language.equals("ru")) return political_status_ru;
        else return political_status_en;
    }
    public static  String get_main_attraction(String language)
    {
        if(language.equals("en")) return main_attraction_en;
        else if(language.equals("ru")) return main_attraction_ru;
        else return main_attraction_en;
    }
    public static  String get_entry_rule(String language)
    {
        if(language.equals("en")) return entry_rule_en;
        else if(language.equals("ru")) return entry_rule_ru;
        else return entry_rule_en;
    }
    public static  String get_custom_regulation(String language)
    {
        if(language.equals("en")) return custom_regulation_en;
        else if(language.equals("ru")) return custom_regulation_ru;
        else return custom_regulation_en;
    }
    /**
     * Singular names with no colon. A heading built from one of them needs its own separator if a
     * value follows.
     */
    public static  String get_Country(String language)
    {
        if(language.equals("en")) return Country_en;
        else if(language.equals("ru")) return Country_ru;
        else return Country_en;
    }
    public static  String get_Region(String language)
    {
        if(language.equals("en")) return Region_en;
        else if(language.equals("ru")) return Region_ru;
        else return Region_en;
    }
    public static  String get_Ocean(String language)
    {
        if(language.equals("en")) return Ocean_en;
        else if(language.equals("ru")) return Ocean_ru;
        else return Ocean_en;
    }
    public static  String get_Sea(String language)
    {
        if(language.equals("en")) return Sea_en;
        else if(language.equals("ru")) return Sea_ru;
        else return Sea_en;
    }
    public static  String get_Language(String language)
    {
        if(language.equals("en")) return Language_en;
        else if(language.equals("ru")) return Language_ru;
        else return Language_en;
    }
    public static  String get_Currency(String language)
    {
        if(language.equals("en")) return Currency_en;
        else if(language.equals("ru")) return Currency_ru;
        else return Currency_en;
    }
    public static  String get_Organization(String language)
    {
        if(language.equals("en")) return Organization_en;
        else if(language.equals("ru")) return Organization_ru;
        else return Organization_en;
    }
    /**
     * The Russian board name here differs from the Russian module name and the Russian detail
     * title for board. Each is a separate field, so changing one leaves the others as they are.
     */
    public static  String get_Board(String language)
    {
        if(language.equals("en")) return Board_en;
        else if(language.equals("ru")) return Board_ru;
        else return Board_en;
    }
    /**
     * List-title getters, one per category. They return texts with no trailing punctuation.
     */
    public static  String get_Country_List(String language)
    {
        if(language.equals("en")) return Country_List_en;
        else if(language.equals("ru")) return Country_List_ru;
        else return Country_List_en;
    }
    public static  String get_Region_List(String language)
    {
        if(language.equals("en")) return Region_List_en;
        else if(language.equals("ru")) return Region_List_ru;
        else return Region_List_en;
    }
    public static  String get_Ocean_List(String language)
    {
        if(language.equals("en")) return Ocean_List_en;
        else if(language.equals("ru")) return Ocean_List_ru;
        else return Ocean_List_en;
    }
    public static  String get_Sea_List(String language)
    {
        if(language.equals("en")) return Sea_List_en;
        else if(language.equals("ru")) return Sea_List_ru;
        else return Sea_List_en;
    }
    public static  String get_Language_List(String language)
    {
        if(language.equals("en")) return Language_List_en;
        else if(language.equals("ru")) return Language_List_ru;
        else return Language_List_en;
    }
    public static  String get_Currency_List(String language)
    {
        if(language.equals("en")) return Currency_List_en;
        else if(language.equals("ru")) return Currency_List_ru;
        else return Currency_List_en;
    }
    public static  String get_Organization_List(String language)
    {
        if(language.equals("en")) return Organization_List_en;
        else if(language.equals("ru")) return Organization_List_ru;
        else return Organization_List_en;
    }
    public static  String get_Board_List(String language)
    {
        if(language.equals("en")) return Board_List_en;
        else if(language.equals("ru")) return Board_List_ru;
        else return Board_List_en;
    }
    /**
     * Measure getters return bare names without colons. A caller writing a value after one adds
     * its own separator and unit, for example a km_2 suffix for area.
     */
    public static  String get_Area(String language)
    {
        if(language.equals("en")) return Area_en;
        else if(language.equals("ru")) return Area_ru;
        else return Area_en;
    }
    public static  String get_Volume(String language)
    {
        if(language.equals("en")) return Volume_en;
        else if(language.equals("ru")) return Volume_ru;
        else return Volume_en;
    }
    public static  String get_Average_depth(String language)
    {
        if(language.equals("en")) return Average_depth_en;
        else if(language.equals("ru")) return Average_depth_ru;
        else return Average_depth_en;
    }
    public static  String get_Maximum_depth(String language)
    {
        if(language.equals("en")) return Maximum_depth_en;
        else if(language.equals("ru")) return Maximum_depth_ru;
        else return Maximum_depth_en;
    }
    /**
     * Introductory phrases for country lists. None ends in a colon, so the caller decides the
     * punctuation before the list.
     */
    public static  String get_Washes_the_coast_of_the_following_countries(String language)
    {
        if(language.equals("en")) return Washes_the_coast_of_the_following_countries_en;
        else if(language.equals("ru")) return Washes_the_coast_of_the_following_countries_ru;
        else return Washes_the_coast_of_the_following_countries_en;
    }
    /**
     * The English text begins in lower case and the Russian one in upper case, so the same
     * surrounding code yields different capitalization per language.
     */
    public static  String get_Is_an_official_language_in_the_following_countries(String language)
    {
        if(language.equals("en")) return Is_an_official_language_in_the_following_countries_en;
        else if(language.equals("ru")) return Is_an_official_language_in_the_following_countries_ru;
        else return Is_an_official_language_in_the_following_countries_en;
    }
    public static  String get_Is_the_official_currency_in_the_following_countries(String language)
    {
        if(language.equals("en")) return Is_the_official_currency_in_the_following_countries_en;
        else if(language.equals("ru")) return Is_the_official_currency_in_the_following_countries_ru;
        else return Is_the_official_currency_in_the_following_countries_en;
    }

    /**
     * Returns the empty-search message. It does not test the search box; the caller does.
     */
    public  static  String get_find_is_empty(String language)
    {
        if(language.equals("en")) return find_is_empty_en;
        else if(language.equals("ru")) return find_is_empty_ru;
        else return find_is_empty_en;
    }

    public  static  String get_order_by(String language)
    {
        if(language.equals("en")) return order_by_en;
        else if(language.equals("ru")) return order_by_ru;
        else return order_by_en;
    }
    /**
     * Builds a new ten-element array on every call, so a caller may sort or edit it without
     * affecting later results. Every slot is filled in each branch, so no element is null.
     */
    public  static  String[] get_type_sort_country_list(String language)
    {
        // The size must match the number of numbered country option fields. A bigger array without
        // a matching assignment in all three branches would leave a null slot.
        String[] str=new String[10];

        if(language.equals("en"))
        {
            // Index i receives option i+1; for example, index 4 gets option 5, population
            // descending.
            str[0]=type_sort_country_1_en;
            str[1]=type_sort_country_2_en;
            str[2]=type_sort_country_3_en;
            str[3]=type_sort_country_4_en;
            str[4]=type_sort_country_5_en;
            str[5]=type_sort_country_6_en;
            str[6]=type_sort_country_7_en;
            str[7]=type_sort_country_8_en;
            str[8]=type_sort_country_9_en;
            str[9]=type_sort_country_10_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_country_1_ru;
            str[1]=type_sort_country_2_ru;
            str[2]=type_sort_country_3_ru;
            str[3]=type_sort_country_4_ru;
            str[4]=type_sort_country_5_ru;
            str[5]=type_sort_country_6_ru;
            str[6]=type_sort_country_7_ru;
            str[7]=type_sort_country_8_ru;
            str[8]=type_sort_country_9_ru;
            str[9]=type_sort_country_10_ru;
        }
        else
        {
            // The fallback branch repeats the English assignments instead of sharing them, so a
            // change to the English order must be made here as well.
            str[0]=type_sort_country_1_en;
            str[1]=type_sort_country_2_en;
            str[2]=type_sort_country_3_en;
            str[3]=type_sort_country_4_en;
            str[4]=type_sort_country_5_en;
            str[5]=type_sort_country_6_en;
            str[6]=type_sort_country_7_en;
            str[7]=type_sort_country_8_en;
            str[8]=type_sort_country_9_en;
            str[9]=type_sort_country_10_en;
        }

        return str;
    }
    /**
     * Four slots; index 0 is count descending and index 3 is alphabet conversely.
     */
    public  static  String[] get_type_sort_region_list(String language)
    {
        String[] str=new String[4];

        if(language.equals("en"))
        {
            str[0]=type_sort_region_1_en;
            str[1]=type_sort_region_2_en;
            str[2]=type_sort_region_3_en;
            str[3]=type_sort_region_4_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_region_1_ru;
            str[1]=type_sort_region_2_ru;
            str[2]=type_sort_region_3_ru;
            str[3]=type_sort_region_4_ru;
        }
        else
        {
            str[0]=type_sort_region_1_en;
            str[1]=type_sort_region_2_en;
            str[2]=type_sort_region_3_en;
            str[3]=type_sort_region_4_en;
        }

        return str;
    }
    /**
     * Ten slots, filled the same way as the country array. Index 8 is maximum depth descending.
     */
    public  static  String[] get_type_sort_ocean_list(String language)
    {
        String[] str=new String[10];

        if(language.equals("en"))
        {
            str[0]=type_sort_ocean_1_en;
            str[1]=type_sort_ocean_2_en;
            str[2]=type_sort_ocean_3_en;
            str[3]=type_sort_ocean_4_en;
            str[4]=type_sort_ocean_5_en;
            str[5]=type_sort_ocean_6_en;
            str[6]=type_sort_ocean_7_en;
            str[7]=type_sort_ocean_8_en;
            str[8]=type_sort_ocean_9_en;
            str[9]=type_sort_ocean_10_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_ocean_1_ru;
            str[1]=type_sort_ocean_2_ru;
            str[2]=type_sort_ocean_3_ru;
            str[3]=type_sort_ocean_4_ru;
            str[4]=type_sort_ocean_5_ru;
            str[5]=type_sort_ocean_6_ru;
            str[6]=type_sort_ocean_7_ru;
            str[7]=type_sort_ocean_8_ru;
            str[8]=type_sort_ocean_9_ru;
            str[9]=type_sort_ocean_10_ru;
        }
        else
        {
            // English fallback for ocean options, kept in step with the en branch by hand.
            str[0]=type_sort_ocean_1_en;
            str[1]=type_sort_ocean_2_en;
            str[2]=type_sort_ocean_3_en;
            str[3]=type_sort_ocean_4_en;
            str[4]=type_sort_ocean_5_en;
            str[5]=type_sort_ocean_6_en;
            str[6]=type_sort_ocean_7_en;
            str[7]=type_sort_ocean_8_en;
            str[8]=type_sort_ocean_9_en;
            str[9]=type_sort_ocean_10_en;
        }

        return str;
    }
    /**
     * Six slots. Asking for index 6 or higher throws ArrayIndexOutOfBoundsException, unlike the
     * ten-slot ocean array.
     */
    public  static  String[] get_type_sort_sea_list(String language)
    {
        String[] str=new String[6];

        if(language.equals("en"))
        {
            str[0]=type_sort_sea_1_en;
            str[1]=type_sort_sea_2_en;
            str[2]=type_sort_sea_3_en;
            str[3]=type_sort_sea_4_en;
            str[4]=type_sort_sea_5_en;
            str[5]=type_sort_sea_6_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_sea_1_ru;
            str[1]=type_sort_sea_2_ru;
            str[2]=type_sort_sea_3_ru;
            str[3]=type_sort_sea_4_ru;
            str[4]=type_sort_sea_5_ru;
            str[5]=type_sort_sea_6_ru;
        }
        else
        {
            str[0]=type_sort_sea_1_en;
            str[1]=type_sort_sea_2_en;
            str[2]=type_sort_sea_3_en;
            str[3]=type_sort_sea_4_en;
            str[4]=type_sort_sea_5_en;
            str[5]=type_sort_sea_6_en;
        }

        return str;
    }
    /**
     * Four slots in the same order as the region array. Only the source fields differ.
     */
    public  static  String[] get_type_sort_language_list(String language)
    {
        String[] str=new String[4];

        if(language.equals("en"))
        {
            str[0]=type_sort_language_1_en;
            str[1]=type_sort_language_2_en;
            str[2]=type_sort_language_3_en;
            str[3]=type_sort_language_4_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_language_1_ru;
            str[1]=type_sort_language_2_ru;
            str[2]=type_sort_language_3_ru;
            str[3]=type_sort_language_4_ru;
        }
        else
        {
            str[0]=type_sort_language_1_en;
            str[1]=type_sort_language_2_en;
            str[2]=type_sort_language_3_en;
            str[3]=type_sort_language_4_en;
        }

        return str;
    }
    /**
     * Four-slot currency array; the fallback branch again repeats the English block.
     */
    public  static  String[] get_type_sort_currency_list(String language)
    {
        String[] str=new String[4];

        if(language.equals("en"))
        {
            str[0]=type_sort_currency_1_en;
            str[1]=type_sort_currency_2_en;
            str[2]=type_sort_currency_3_en;
            str[3]=type_sort_currency_4_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_currency_1_ru;
            str[1]=type_sort_currency_2_ru;
            str[2]=type_sort_currency_3_ru;
            str[3]=type_sort_currency_4_ru;
        }
        else
        {
            str[0]=type_sort_currency_1_en;
            str[1]=type_sort_currency_2_en;
            str[2]=type_sort_currency_3_en;
            str[3]=type_sort_currency_4_en;
        }

        return str;
    }
    /**
     * Four-slot organization array built like the other count-and-alphabet lists.
     */
    public  static  String[] get_type_sort_organization_list(String language)
    {
        String[] str=new String[4];

        if(language.equals("en"))
        {
            str[0]=type_sort_organization_1_en;
            str[1]=type_sort_organization_2_en;
            str[2]=type_sort_organization_3_en;
            str[3]=type_sort_organization_4_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_organization_1_ru;
            str[1]=type_sort_organization_2_ru;
            str[2]=type_sort_organization_3_ru;
            str[3]=type_sort_organization_4_ru;
        }
        else
        {
            str[0]=type_sort_organization_1_en;
            str[1]=type_sort_organization_2_en;
            str[2]=type_sort_organization_3_en;
            str[3]=type_sort_organization_4_en;
        }

        return str;
    }
    /**
     * Four-slot board array, the last of the sort-option builders. Its layout matches language,
     * currency, organization and region.
     */
    public  static  String[] get_type_sort_board_list(String language)
    {
        String[] str=new String[4];

        if(language.equals("en"))
        {
            str[0]=type_sort_board_1_en;
            str[1]=type_sort_board_2_en;
            str[2]=type_sort_board_3_en;
            str[3]=type_sort_board_4_en;
        }
        else if(language.equals("ru"))
        {
            str[0]=type_sort_board_1_ru;
            str[1]=type_sort_board_2_ru;
            str[2]=type_sort_board_3_ru;
            str[3]=type_sort_board_4_ru;
        }
        else
        {
            str[0]=type_sort_board_1_en;
            str[1]=type_sort_board_2_en;
            str[2]=type_sort_board_3_en;
            str[3]=type_sort_board_4_en;
        }

        return str;
    }
    /**
     * Confirm button caption. Its English and Russian wordings differ in meaning, not only in
     * language.
     */
    public  static  String get_ok(String language)
    {
        if(language.equals("en")) return ok_en;
        else if(language.equals("ru")) return ok_ru;
        else return ok_en;
    }
    public  static  String get_cancel(String language)
    {
        if(language.equals("en")) return cancel_en;
        else if(language.equals("ru")) return cancel_ru;
        else return cancel_en;
    }
    public  static  String get_flag(String language)
    {
        if(language.equals("en")) return flag_en;
        else if(language.equals("ru")) return flag_ru;
        else return flag_en;
    }
    public  static  String get_coat(String language)
    {
        if(language.equals("en")) return coat_en;
        else if(language.equals("ru")) return coat_ru;
        else return coat_en;
    }
    public  static  String get_map(String language)
    {
        if(language.equals("en")) return map_en;
        else if(language.equals("ru")) return map_ru;
        else return map_en;
    }
    public  static  String get_settings(String language)
    {
        if(language.equals("en")) return settings_en;
        else if(language.equals("ru")) return settings_ru;
        else return settings_en;
    }
    /**
     * Three getters return language-named texts: this one, get_Language and
     * get_name_module_language, each backed by its own field pair. All three English texts read
     * Language, while the Russian module name uses a plural form.
     */
    public  static  String get_language(String language)
    {
        if(language.equals("en")) return language_en;
        else if(language.equals("ru")) return language_ru;
        else return language_en;
    }
    /**
     * Background getters: the heading comes first, then one getter per choice.
     */
    public  static  String get_fon(String language)
    {
        if(language.equals("en")) return fon_en;
        else if(language.equals("ru")) return fon_ru;
        else return fon_en;
    }
    public  static  String get_fon_europe(String language)
    {
        if(language.equals("en")) return fon_europe_en;
        else if(language.equals("ru")) return fon_europe_ru;
        else return fon_europe_en;
    }
    public  static  String get_fon_strainer(String language)
    {
        if(language.equals("en")) return fon_strainer_en;
        else if(language.equals("ru")) return fon_strainer_ru;
        else return fon_strainer_en;
    }
    public  static  String get_fon_gray(String language)
    {
        if(language.equals("en")) return fon_gray_en;
        else if(language.equals("ru")) return fon_gray_ru;
        else return fon_gray_en;
    }
    public  static  String get_fon_blue_gradient(String language)
    {
        if(language.equals("en")) return fon_blue_gradient_en;
        else if(language.equals("ru")) return fon_blue_gradient_ru;
        else return fon_blue_gradient_en;
    }

    //портал
    public  static  String get_copyright(String language)
    {
        if(language.equals("en")) return copyright_en;
        else if(language.equals("ru")) return copyright_ru;
        else return copyright_en;
    }
    /**
     * Returns the version line with the number embedded in the text, not a separate value.
     */
    public  static  String get_version(String language)
    {
        if(language.equals("en")) return version_en;
        else if(language.equals("ru")) return version_ru;
        else return version_en;
    }
    /**
     * Short caption for the about entry. The long HTML body comes from get_about_text.
     */
    public  static  String get_about(String language)
    {
        if(language.equals("en")) return about_en;
        else if(language.equals("ru")) return about_ru;
        else return about_en;
    }
    public  static  String get_donate(String language)
    {
        if(language.equals("en")) return donate_en;
        else if(language.equals("ru")) return donate_ru;
        else return donate_en;
    }
    public  static  String get_mailto(String language)
    {
        if(language.equals("en")) return mailto_en;
        else if(language.equals("ru")) return mailto_ru;
        else return mailto_en;
    }
    public  static  String get_official_web(String language)
    {
        if(language.equals("en")) return official_web_en;
        else if(language.equals("ru")) return official_web_ru;
        else return official_web_en;
    }
    public  static  String get_google_play_web(String language)
    {
        if(language.equals("en")) return google_play_web_en;
        else if(language.equals("ru")) return google_play_web_ru;
        else return google_play_web_en;
    }
    public  static  String get_error_detected(String language)
    {
        if(language.equals("en")) return error_detected_en;
        else if(language.equals("ru")) return error_detected_ru;
        else return error_detected_en;
    }
    /**
     * Returns HTML with white text and &nbsp; indents, which must be rendered on a dark background
     * to be readable.
     */
    public  static  String get_about_text(String language)
    {
        if(language.equals("en")) return about_text_en;
        else if(language.equals("ru")) return about_text_ru;
        else return about_text_en;
    }
    /**
     * Clipboard notice. Its English text is phrased as an action, while the Russian text is
     * phrased as done.
     */
    public  static  String get_clipboard_copy(String language)
    {
        if(language.equals("en")) return clipboard_copy_en;
        else if(language.equals("ru")) return clipboard_copy_ru;
        else return clipboard_copy_en;
    }

}
