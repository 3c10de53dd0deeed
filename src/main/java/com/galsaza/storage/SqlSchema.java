/*
 * Holds the SQL create statements for the app's tables; every one uses if not exists, so running
 * it against a database that already has the table does nothing. SavedConfigHelper runs them from
 * createTables, getDatabase and onUpgrade.
 */
package com.galsaza.storage;

public final class SqlSchema {

    public static String createAliasDeviceTable = "create table if not exists tb_alias_device(id int  auto_increment primary key, devname text, devuuid  text, devssid  text );";
    public static String createNetRadioTable = "create table if not exists tb_net_radio(id int auto_increment primary key,isKept int,isPlaying int ,soundName text,soundUrl text,invalid text,deviceName text )";
    public static String createMusicCollectionTable = "create table if not exists tb_music_collection(id int  auto_increment primay key,playuri text);";
    public static String createMusicFolderTable = "create table if not exists tb_music_folder(id int auto_increment primary key ,folder_name text )";
    public static String createAlbumInfoTable = "create table if not exists tb_album_info(id int auto_increment primary key,playuri text,title  text,album  text,creator text,artist text,albumarturi text,duration long ,folder_name text ,source_type  text ,song_id long)";
    /**
     * Because of if not exists, a change to these columns reaches only new files and upgrades from
     * version 10 or below, where onUpgrade drops and recreates the table.
     */
    public static String createLastPlayedTable = "create table if not exists tb_last_played(id int auto_increment primary key,playuri text,m_id text,title  text,album  text,creator text,artist text,albumarturi text,duration long ,folder_name text ,source_type  text ,first_played_time long)";
    public static String createSearchHistoryTable = "create table if not exists tb_search_history(id int auto_increment primary key,search_key text,search_date long,search_type text)";
    public static String createTidalEtagTable = "create table if not exists tb_tidal_etag(id int auto_increment primary key,searchurl text,etag text,content blob)";
    /**
     * The create statement below is built from this name when the class initializes, so assigning
     * a new name later does not change that statement.
     */
    public static String qobuzBodyTableName = "tb_qobuz_body";
    public static String createQobuzBodyTable = "create table if not exists " + qobuzBodyTableName + "(id int auto_increment primary key,searchurl text,content blob)";
    /**
     * hanzi carries no unique constraint; PinyinDao checks for an existing row before each insert.
     */
    public static String createPinyinTable = "create table if not exists tb_pinyin(id int auto_increment primary key,hanzi text,pinyin text)";
    public static String createSoftUpgradeTable = "create table if not exists tb_softupgrade(id int auto_increment primary key,notifydate text)";
    public static String createAppSettingTable = "create table if not exists tb_appsetting(id int auto_increment primary key,spotifyhelpshow text)";
    /**
     * These three share one layout: a searchurl text, a content blob and a username.
     */
    public static String createNiheartRadioTable = "create table if not exists tb_niheartradio(id int auto_increment primary key,searchurl text,content blob,username text)";
    public static String createRhapsodyTable = "create table if not exists tb_rhapsody(id int auto_increment primary key,searchurl text,content blob,username text)";
    public static String createDeezerTable = "create table if not exists tb_deezer(id int auto_increment primary key,searchurl text,content blob,username text)";
}
