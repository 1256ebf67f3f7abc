/*
 * Keeps one SQLite database open for the whole app. getInstance builds the single helper and
 * stores a writable handle in a static field that every other method uses. Server responses are
 * cached as JSON text in the json table: saveJson writes one row per name, and the getters read it
 * back and parse it with JsonUtil into entity objects. The tabshow table holds a per-article flag
 * that is "0" after insert and "1" after update, and "2" is returned when no row exists.
 * getInstance must run before any other method, because the static handle is only set there.
 */
package com.app.gift.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.FindGoodsData;
import com.app.gift.Entity.IndexAllData;
import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.Entity.SelectGroup;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;

import java.util.List;

/**
 * 数据库操作帮助类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set in the static block below and read only when getInstance creates the helper, so changing
     * them later has no effect on an existing instance.
     */
    public static String DB_NAME;

    public static int databaseVersion;

    static{
        //数据库名称
        DB_NAME = "gift.db";
        //数据库版本
        databaseVersion = 1;
    }

    private static DatabaseHelper instance;

    /**
     * Static writable handle shared by all query and write methods. It is assigned only in
     * getInstance, so a helper built with the public constructor alone still uses whatever handle
     * getInstance opened.
     */
    private static SQLiteDatabase database;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
        //调用父类与参数 得出实例实体
    }

    //获取数据库帮助类实例/创建数据库实例/创建数据库表
    public static DatabaseHelper getInstance(Context context){
        // Not synchronized; the context matters only on the first call, and later calls return the
        // same helper whatever context they pass.
        if(instance == null){
            instance = new DatabaseHelper(context, DB_NAME, null, databaseVersion);
            // Closes a handle left from an earlier helper before the field is overwritten, so the
            // old connection does not stay open.
            if(database!=null && database.isOpen()){
                database.close();
            }
            database = instance.getWritableDatabase();
            //getWritableDatabase() 方法使用特定名称及版本的数据库,若数据库不存在,则创建数据库并调用回调方法创建时和更新时的回调方法进行数据库的创建和更新操作

        }
        return instance;
    }

    //获取一个标签页下的所有组
    public List<IndexAllData.DataEntity.SelectGroupEntity> getSelectWomanGroups(){
        String content = null;
        List<IndexAllData.DataEntity.SelectGroupEntity> groups = null;
        // When the handle has been closed, this getter and the others below return null without
        // querying.
        if(database.isOpen()) {
            // If several rows share the name, the loop keeps the content of the last one; with no
            // row, content stays null and is passed to JsonUtil.fromJson as it is.
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"select_woman"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            // The woman, all and man selector rows are all stored in the SelectGroup shape, so the
            // three getters differ only in the row name they read.
            SelectGroup selectGroup = JsonUtil.fromJson(SelectGroup.class, content);
            groups = selectGroup.getLists();
        }
        return groups;
    }

    /**
     * 获取一个标签页下的所有组
     * @return 筛选分组列表
     */
    public List<IndexAllData.DataEntity.SelectGroupEntity> getSelectAllGroups(){
        String content = null;
        List<IndexAllData.DataEntity.SelectGroupEntity> groups = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?", new String[] {"select_all"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            LogUtil.logInfo("DBHelper","json:"+content);
            SelectGroup selectGroup = JsonUtil.fromJson(SelectGroup.class, content);
            groups = selectGroup.getLists();
        }
        return groups;
    }

    /**
     * 获取一个标签页下的所有组
     * @return 筛选分组列表
     */
    public List<IndexAllData.DataEntity.SelectGroupEntity> getSelectManGroups(){
        String content = null;
        List<IndexAllData.DataEntity.SelectGroupEntity> groups = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"select_man"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            SelectGroup selectGroup = JsonUtil.fromJson(SelectGroup.class, content);
            groups = selectGroup.getLists();
        }
        return groups;
    }

    /**
     * 获取价格区间列表
     * @return 价格区间列表
     */
    public List<IndexAllData.DataEntity.PriceWhereEntity> getPriceGroups(){
        String content = null;
        List<IndexAllData.DataEntity.PriceWhereEntity> prices = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"price"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            SelectGroup selectGroup = JsonUtil.fromJson(SelectGroup.class, content);
            // Prices are parsed into the same SelectGroup shape as the selector groups, but taken
            // from its price list rather than its group list, and read from the "price" row.
            prices = selectGroup.getPriceLists();
        }
        return prices;
    }

    /**
     * 获取首页排序信息
     * @return
     */
    public IndexSortInfo getSortInfo(){
        String content = null;
        IndexSortInfo info = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"sort"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            LogUtil.logInfo("DBHelper","json:"+content);
            info = JsonUtil.fromJson(IndexSortInfo.class, content);
        }
        return info;
    }

    /**
     * 获取发现页面的数据
     * @return
     */
    public FindGoodsData getFindData(){
        String content = null;
        FindGoodsData data = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"find"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            data = JsonUtil.fromJson(FindGoodsData.class, content);
        }
        return data;
    }

    /**
     * 获取首页导航数据实体
     * @return
     */
    public IndexAllData getIndexData(){
        String content = null;
        IndexAllData data = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?",new String[]{"index"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            data = JsonUtil.fromJson(IndexAllData.class, content);
        }
        return data;
    }



    /** 缓存用户收藏的ID数据 */
    public void saveCollectData(AllCollectIDData data) {
        // Serializes with a new Gson and stores the text under "collect", replacing any earlier
        // row, so getCollectData and the two collected checks read the most recently saved IDs.
        saveJson("collect", new com.google.gson.Gson().toJson(data));
    }

    /**
     * 获取用户收藏的ID数据
     * @return
     */
    public AllCollectIDData getCollectData(){
        String content = null;
        AllCollectIDData data = null;
        if(database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from json WHERE name = ?", new String[] {"collect"});
            while (cursor.moveToNext()) {
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            data = JsonUtil.fromJson(AllCollectIDData.class, content);
        }
        return data;
    }

    /**
     * 判断该礼物是否收藏
     * @param id
     * @return
     */
    public boolean isGiftCollected(String id){
        boolean is = false;
        // Without a "collect" row yet (its request has not answered) nothing counts as collected.
        AllCollectIDData data = this.getCollectData();
        if (data == null) {
            return false;
        }
        // Expects the saved data to hold a data object with a gifts list. Each check re-reads and
        // re-parses the whole collect row from the database.
        List<String> gifts = data.getData().getGifts();
        LogUtil.logInfo( "DBHelper", "gifts:" + gifts.size());
        for(int i = 0; i < gifts.size(); i++){
            LogUtil.logInfo("DBHelper", "id:"+id+"gifts.get:"+gifts.get(i));
            // id must not be null, since equals is called on it. Matching is exact string
            // comparison, so "12" does not match "012".
            if(id.equals(gifts.get(i))){
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * 判断该攻略是否收藏
     * @param id
     * @return
     */
    public boolean isStrategyCollected(String id){
        boolean is = false;
        AllCollectIDData data = this.getCollectData();
        if (data == null) {
            return false;
        }
        // Same lookup as isGiftCollected, but over the strategy ID list and without logging.
        List<String> strategys = data.getData().getStrategys();
        for(int i = 0; i < strategys.size(); i++){
            if(id.equals(strategys.get(i))){
                is = true;
                break;
            }
        }
        return is;
    }
    /****************************************** 标签 **********************************************/


    /**
     * 将标签类型等插入标签显示表格
     * @param id
     */
    public void insertTabShow(IndexAllData.DataEntity.ListEntity item){
        // Each call inserts a new row with isShow "0" without looking for an existing one. The
        // same article ID can therefore get several rows, and getTabShow reads only the first row
        // its query returns.
        if(database.isOpen()){
            ContentValues values = new ContentValues();
            values.put("artID", item.getId());
            values.put("isShow", "0");
            database.insert("tabshow",null,values);
            LogUtil.logInfo("DBHelper", "添加标记到数据库成功");
        }
    }

    /**
     * Deleting before inserting keeps at most one row per name as long as rows are written only
     * through here. The two steps are not in a transaction, so a failure between them leaves the
     * name with no row.
     */
    public void saveJson(String name, String json){
        if(database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("content", json);
            if(existsJson(name)){
                LogUtil.logInfo("DBHelper", "name:" + name + "--" + "该选择器存在表里,执行删除操作再添加");
                database.delete("json", "name=?",new String[]{name});
                LogUtil.logInfo("DBHelper", "删除成功!");
            }
            LogUtil.logInfo("DBHelper", "执行添加操作");
            database.insert("json", null, values);
        }
    }

    /**
     * 判断是否存在某节点
     * @param name 名字
     * @return 是否存在
     */
    public boolean existsJson(String name){
        boolean is = false;
        // moveToFirst returns true when at least one row has this name, and the cursor is closed
        // in finally even if the call throws.
        Cursor cursor = database.query("json", null,  "name=?", new String[] {name}, null, null, null);
        try {
            is = cursor.moveToFirst();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return is;
    }

    /**
     * 通过文件ID判断该图片和标签是否更新
     */
    public String getTabShow(String id){
        // Example: a new article ID gives "2", after insertTabShow the same ID gives "0", and
        // after updateTabShow it gives "1".
        String is = "2";
        String [] columns = new String[] { "isShow" };
        Cursor cursor = database.query("tabshow", columns, "artID = ? ", new String[] { id }, null, null, null);
        // The cursor is closed on both branches: in finally when a row was read, and directly when
        // the query came back empty.
        if(cursor != null && cursor.moveToFirst()){
            try {
                is = cursor.getString(cursor.getColumnIndex("isShow"));
                LogUtil.logInfo("DBHelper", "is===" + is);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return is;
    }

    /**
     * 更新改标签恢复显示
     */
    public void updateTabShow(String id){
        if(database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("isShow", "1");
            // Updates every tabshow row with this article ID; if none exists, nothing changes and
            // getTabShow keeps returning "2".
            database.update("tabshow", values, "artID = ? ", new String[]{id});
        }
    }
    /****************************************** 标签end **********************************************/

    /**
     * 关闭数据库连接
     */
    public void closeDatabase(){
        // After closing, instance stays set, so getInstance does not reopen the handle. From then
        // on the getters return null, and saveJson, insertTabShow and updateTabShow do nothing
        // because isOpen is false.
        if (database != null) {
            database.close();
        }
    }

    /**
     * 创建数据库表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when getWritableDatabase in getInstance first creates the database file. The
        // json table has no unique constraint on name, so keeping one row per name depends on
        // saveJson.
        db.execSQL("create table tabshow(_id integer primary key autoincrement,isShow text, artID text)");
        db.execSQL("create table giftcollect(_id integer primary key autoincrement,giftID text)");
        db.execSQL("create table strategycollect(_id integer primary key autoincrement,strategyID text)");
        db.execSQL("create table json(_id integer primary key autoincrement,content text, name text)");
        LogUtil.logInfo("DBHelper", "数据表创建成功");
    }

    /**
     * 数据库更新方法
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
