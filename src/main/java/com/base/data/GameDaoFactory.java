/*
 * Stores fixed game stage rows in one SQLite table and reads them back as typed records.
 * GameDaoFactory hands out GameDao objects, and each GameDao extends the framework's TableManager
 * and works through one GameEntity held in its entity field. That GameEntity plays two roles: it
 * defines the table (name, columns, CREATE and index SQL), and it is a reusable query template
 * whose columns are set before an inherited find, select, insert or upsert call. The keyed lookups
 * follow the same order: reset the template, set the key columns, run the inherited query, then
 * cast the returned DbTable objects to GameEntity. seedStages queues 240 stage rows as JSON text
 * and flushes them in one step.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

/**
 * Holds one lazily created factory object whose only job is to reach the private createDao. The
 * factory keeps no state of its own, so sharing it costs nothing. Each getDao call still builds a
 * new GameDao, so two callers never share a DAO, or the entity template inside it, through this
 * class.
 */
public class GameDaoFactory
{
  /**
   * Set on the first getDao call and never cleared or replaced afterwards. It is only read inside
   * getDao.
   */
  private static GameDaoFactory instance;
  
  /**
   * Private, so the single factory object can only come from getDao.
   */
  private GameDaoFactory()
  {
    
  }
  
  /**
   * Passes both helpers unchanged to the GameDao constructor. That constructor is private to the
   * nested class, but the outer class may still call it because both are members of the same
   * top-level class.
   */
  private GameDao createDao(SQLiteOpenHelper dbHolder,DbHelper dbHelper)
  {
    return new GameDao(dbHolder,dbHelper);
  }
  
  /**
   * Main way to obtain a DAO. The null check only controls creation of the factory object. The
   * returned GameDao is new on every call, gets exactly the helpers passed in, and is not cached
   * by helper. For example, two calls with the same helpers return two distinct GameDao objects,
   * and each has its own entity field.
   */
  public static GameDao getDao(SQLiteOpenHelper dbHolder,DbHelper dbHelper)
  {
    if(instance==null)
    {
      instance = new GameDaoFactory();
    }
    // The factory is reused but the DAO is not. Whatever state one caller leaves on its DAO's
    // template is invisible to a DAO from another call.
    return instance.createDao(dbHolder, dbHelper);
  }
  /**
   * Table manager for the stage table. Every method works through the single entity field, a
   * mutable template: a method clears or sets its columns and then calls an inherited query on it.
   * All methods of one DAO share that template, so one call's criteria must be fully used before
   * the next call sets new ones. This matters when the same DAO is reached from more than one
   * thread.
   */
  public static class GameDao extends TableManager
  {
    /**
     * Assigned by createEntity and null until then. Every method below dereferences it, so
     * createEntity must have run before any of them, or a NullPointerException follows. The field
     * is public, so outside code can also change the template's columns between DAO calls and
     * alter what the next query sees.
     */
    public GameEntity entity;

    /**
     * Private, so only the factory's createDao builds a GameDao. The dbHelper field read later by
     * createEntity and addStateColumn is not declared in GameDao, so it belongs to TableManager.
     */
    private GameDao(SQLiteOpenHelper helper, DbHelper dbHelper)
    {
      super(helper, dbHelper);
    }

    /**
     * Returns every stored row whose game column matches. The reset clears criteria left on the
     * template by an earlier call, such as the stage from findLevel or the id from findById. Any
     * filtering selectAll applies therefore comes from the game value alone. With the seed data,
     * listByGame(1) targets the 240 rows that seedStages queues, all of which carry game 1.
     */
    public ArrayList<GameEntity> listByGame(int game)
    {
      entity.reset();
      entity.setGame(game);
      // fromCursor returns GameEntity instances, which lets toEntities cast each element of the
      // selectAll result. The list keeps the order in which selectAll returned the rows.
      return entity.toEntities(entity.selectAll());
    }

    /**
     * Builds a complete SELECT statement by hand and passes it to selectWhere. Unlike listAll, it
     * does not go through selectAll or the template's column values.
     */
    public ArrayList<GameEntity> getAll()
    {
      // The SQL has no WHERE clause, so the statement itself reads the whole table, whatever
      // columns the template currently holds. The table name comes from getTableName, so this
      // query and the CREATE TABLE always name the same table. The spaces around the name only
      // separate tokens.
      return entity.toEntities(entity.selectWhere( " select * from "+ entity.getTableName()+" "));
    }

    /**
     * Looks up one stage by game and stage number. With the seed data, findLevel(1, 3) sets game 1
     * and stage 3, which matches the third seeded row. A game or stage that was never stored
     * yields no match. Because sol values repeat between stages, this pair is the way to single
     * out one seeded row.
     */
    public GameEntity findLevel(int game, int stage)
    {
      // The reset comes before both setters, so an id left by findById or hasId is not applied
      // along with game and stage.
      entity.reset();
      entity.setGame(game);
      entity.setStage(stage);
      // When findFirst finds nothing, the cast of null is legal in Java and null comes back to the
      // caller. Callers must check the result before using it.
      return entity.castToEntity(entity.findFirst());
    }
    
    /**
     * 주어진 문자열을 날짜로 해석해 등록 시각으로 두고, 그 레코드를 넣는다.
     */
    public boolean insertWithRegTime(String sol)
    {
      // Only regTime is changed here. With no reset, every other column keeps the value the
      // template held from earlier calls. After findById(7), for example, the template still
      // carries id 7 when insert runs. The text goes through DateTimes.ofText and back out through
      // toText, so the stored form follows DateTimes' own format rather than the caller's
      // spelling. No check is made here on the parse result.
      entity.setRegTime(DateTimes.ofText(sol).toText());
      // Returns the insert result unchanged. Nothing is reset afterwards, so the regTime set here
      // stays on the template for the next call.
      return entity.insert();
    }

    /**
     * Passes the inherited flushPending result straight through. This class adds no state or
     * condition of its own to the answer.
     */
    public boolean isReady()
    {
      return flushPending();
    }

    /**
     * Queues 240 fixed stage rows, for stages 1 through 240, each written as one JSON object
     * string, and returns the result of flushInsertBuffer. The JSON keys are the column names from
     * getColumns minus id and regTime, which the literals leave out. Since id is INTEGER PRIMARY
     * KEY, SQLite fills it in for any insert that omits it. Nothing here checks for rows that are
     * already stored before queuing these.
     */
    public boolean seedStages()
    {
      appendValue("{\"game\":1, \"stage\":1, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uace0\uc591\uc774\", \"wordCom\":\"\ub540\uc0d8,\uc131\ubb18,\ub098\ube44,\uc9d1\uc0ac,\ud3ab\uc0f5\", \"panelCom\":\"\uac15,\uc544,\uc9c0,\uace0,\uc591,\uc774,\uc560,\uc644,\ub3d9,\ubb3c,\ub540,\uc0d8\" }");
      // Stage numbers follow source order, one higher on each line. If the table starts empty and
      // rows are inserted in this order, SQLite's rowid assignment gives stage N the id N. Code
      // that needs a stage should still use findLevel rather than rely on that match.
      appendValue("{\"game\":1, \"stage\":2, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uace0\uae30\", \"wordCom\":\"\ubc8c\uc9d1,\ube44\ube54\ubc25,\uc721\uc9c8,\uc7a5\uc870\ub9bc,\uc721\ud3ec\", \"panelCom\":\"\uac04,\uc7a5,\ubc18,\ucc2c,\uc591,\ub150,\ubc25,\uace0,\uae30,\uc9c0,\ub098,\ubb3c\" }");
      appendValue("{\"game\":1, \"stage\":3, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2a4\ud3ec\uce20\", \"wordCom\":\"\uc6d4\ub4dc\ucef5,\ub9ac\uadf8,\uccb4\uc721,\uad6d\uac00\ub300\ud45c,\uc120\uc218\", \"panelCom\":\"\uacbd,\uae30,\uc0ac,\ub78c,\uc2a4,\ud3ec,\uce20,\uc81c,\uc120,\uc218,\uc5ec,\uc790\" }");
      appendValue("{\"game\":1, \"stage\":4, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\ud654\", \"wordCom\":\"\uc5d0\ub514\uc2a8,\ub3cc\ub9bc\ud310,\ubca8\uc18c\ub9ac,\uc5f0\ub77d\ucc98,\uc2a4\ub9c8\ud2b8\ud3f0\", \"panelCom\":\"\uc804,\ud654,\uc2e0,\ubb38,\uc790,\uc74c,\uc131,\uba54,\uc2dc,\uc9c0,\ub4f1,\ub77c\" }");
      appendValue("{\"game\":1, \"stage\":5, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0dd\uac01\", \"wordCom\":\"\ud589\ub3d9,\uc778\uac04,\uc758\ubb38,\uc5f0\uad6c,\uad81\ub9ac\", \"panelCom\":\"\uc0dd,\uac01,\uc5b8,\uc5b4,\uc0ac,\ud68c,\uc9c0,\ud61c,\uacf5,\uacbd,\uc9c4,\ub9ac\" }");
      appendValue("{\"game\":1, \"stage\":6, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacfc\uc77c\", \"wordCom\":\"\ub18d\uc0b0\ubb3c,\ud654\ucc44,\uacfc\ub3c4,\ud669\ub3c4,\uacfc\uc999\", \"panelCom\":\"\uacfc,\uc77c,\uc57c,\ucc44,\uc18c,\uc0c1,\ucd94,\ubcf5,\uc22d,\uc544,\ub538,\uae30\" }");
      // The same sol text appears again at stage 88, with different wordCom and panelCom lists. A
      // sol value alone therefore does not identify a stage.
      appendValue("{\"game\":1, \"stage\":7, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc74c\uc545\", \"wordCom\":\"\ub514\uc2a4\ucf54,\ubb34\ub3c4,\uc74c\uce58,\ud074\ub798\uc2dd,\ud569\ucc3d\ub2e8\", \"panelCom\":\"\uc74c,\uc545,\uc728,\ub3d9,\uac10,\uc815,\uc758,\uc9c0,\uc608,\uc220,\uc18c,\ub9ac\" }");
      // This sol text repeats at stage 105 with other lists, another case where only the game and
      // stage pair picks out one row.
      appendValue("{\"game\":1, \"stage\":8, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\ub098\ubb34\", \"wordCom\":\"\uaca9\uc790,\ubc15\uc2a4,\ud6a8\uc790\uc190,\uc8fd\uc18c,\uc8fd\uc5fc\", \"panelCom\":\"\ub300,\ub098,\ubb34,\uc190,\ub4f1,\ubc1c,\uac00,\ub77d,\ud50c,\ub77c,\uc2a4,\ud2f1\" }");
      // Stage 9 shares its sol text with stage 118, but the two rows carry different wordCom and
      // panelCom lists.
      appendValue("{\"game\":1, \"stage\":9, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad50\ud1b5\", \"wordCom\":\"\ud658\uc2b9,\uccb4\uc99d,\ub85c\ud130\ub9ac,\ud130\ubbf8\ub110,\ub178\uc120\", \"panelCom\":\"\uad50,\ud1b5,\uc218,\ub2e8,\uc804,\ucca0,\uc9c0,\ud558,\ubc84,\uace0,\uc18d,\ud130\" }");
      appendValue("{\"game\":1, \"stage\":10, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc120\ubb3c\", \"wordCom\":\"\ud48d\ub144,\uae30\uc99d,\uc0b0\ud0c0,\ub9ac\ubcf8,\uacbd\ud488\", \"panelCom\":\"\uc120,\ubb3c,\ud06c,\ub9ac,\uc2a4,\ub9c8,\uc0b0,\uc591,\ub9d0,\ubc15,\uc7a5,\ud3ec\" }");
      appendValue("{\"game\":1, \"stage\":11, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud589\ubcf5\", \"wordCom\":\"\ubbfc\uc8fc\uc2dc\ubbfc,\uc694\ud589,\ud589\uc6b4,\uc69c\ub85c,\ucd95\ubcf5\", \"panelCom\":\"\ud589,\ubcf5,\uc6b4,\ub3d9,\ucd95,\ud558,\uc5ec,\uc870,\uc548,\ub155,\uae30,\uc068\" }");
      appendValue("{\"game\":1, \"stage\":12, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac70\ub9ac\", \"wordCom\":\"\uce21\ub7c9,\uac00\ub85c\uc218,\uc911\uc559,\uc885\ub85c,\uae38\ubc14\ub2e5\", \"panelCom\":\"\uac70,\ub9ac,\uc80a,\uc74c,\uac00,\ub85c,\uc218,\uae38,\uad50,\ud1b5,\ucc28,\ub3c4\" }");
      appendValue("{\"game\":1, \"stage\":13, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb3c\uace0\uae30\", \"wordCom\":\"\uc5b4\uc5c5,\uc0dd\uc120,\uc1a1\uc0ac\ub9ac,\uc5b4\ud56d,\uace0\ub4f1\uc5b4\", \"panelCom\":\"\ubb3c,\uace0,\uae30,\uc870,\ub9bc,\ud280,\uae40,\uc591,\ub150,\uad6c,\uc774,\ube44\" }");
      // Stage 14 and stage 81 carry the same sol text with different lists. Any lookup by sol
      // would return more than one row.
      appendValue("{\"game\":1, \"stage\":14, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad8c\ub9ac\", \"wordCom\":\"\ud504\ub77c\uc774\ubc84\uc2dc,\uc5ec\uad8c,\uc0c1\uc18d,\uc800\uc791\uad8c,\uce58\uc678\ubc95\uad8c\", \"panelCom\":\"\uad8c,\ub9ac,\uc0ac,\ud68c,\uc815,\uce58,\uad6d,\ub0b4,\uc81c,\uac04,\uc12d,\uc9d1\" }");
      appendValue("{\"game\":1, \"stage\":15, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uba38\ub9ac\", \"wordCom\":\"\uc871\ub450\ub9ac,\uc0ad\ubc1c,\uba74\uc0ac\ud3ec,\uc774\ubc1c\uc0ac,\ube57\uc9c8\", \"panelCom\":\"\uba38,\ub9ac,\uce74,\ub77d,\ubbf8,\uc6a9,\uc2e4,\uacb0,\ud63c,\ud22c,\uc7c1,\ubc18\" }");
      appendValue("{\"game\":1, \"stage\":16, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad6d\uac00\", \"wordCom\":\"\ub3d9\ub9f9,\uad00\uccad,\uc138\uae08,\ub300\ud1b5\ub839,\ubc95\uce58\uc8fc\uc758\", \"panelCom\":\"\uad6d,\uac00,\ubbfc,\uc8fc,\ub3c5,\uc758,\ubb34,\uc9d5,\ubcd1,\uad70,\ub300,\ud45c\" }");
      appendValue("{\"game\":1, \"stage\":17, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\uae30\", \"wordCom\":\"\uc5d0\ub108\uc9c0,\uc815\uc804,\ucf58\uc13c\ud2b8,\uc2a4\uc704\uce58,\ub09c\ub85c\", \"panelCom\":\"\uc804,\uae30,\uc218,\ub825,\uc870,\ud48d,\ubc1c,\uc18c,\ud615,\uad11,\ub4f1,\uc124\" }");
      appendValue("{\"game\":1, \"stage\":18, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub9c8\uc744\", \"wordCom\":\"\ub3cc\ud558\ub974\ubc29,\ud5a5\ub9ac,\ub18d\ucd0c,\uc74d\ub0b4,\ubcbd\ucd0c\", \"panelCom\":\"\ub9c8,\uc744,\uc81c,\uc8fc,\ub3c4,\uc2dc,\uace8,\ub18d,\uc0ac,\uc804,\uc6d0,\ud0dd\" }");
      appendValue("{\"game\":1, \"stage\":19, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc778\ud130\ub137\", \"wordCom\":\"\uc2a4\ud338,\uc131\uc9c0\uc21c\ub840,\uc628\ub77c\uc778,\ube0c\uae08,\uc0ac\uc774\ud2b8\", \"panelCom\":\"\uc778,\ud130,\ub137,\ube14,\ub85c,\uadf8,\uc720,\ud29c,\ube0c,\uc774,\uc640,\ud30c\" }");
      appendValue("{\"game\":1, \"stage\":20, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c0\ubc29\", \"wordCom\":\"\ud638\ub450,\ub2f4\uc999,\uae00\ub9ac\uc138\ub9b0,\uc720\uc9c0,\uc0dd\ud06c\ub9bc\", \"panelCom\":\"\uc9c0,\ubc29,\ub2e8,\ubc31,\uc9c8,\uacac,\uacfc,\ub958,\ub545,\ucf69,\ube44,\ud0c0\" }");
      appendValue("{\"game\":1, \"stage\":21, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac10\ub3c5\", \"wordCom\":\"\ucee8\ub2dd,\uac10\ucc30,\uae30\uad00\uc0ac,\uac80\uac70,\uc21c\ud589\", \"panelCom\":\"\uac10,\ub3c5,\uc2dc,\ud5d8,\uc804,\ucca0,\uad6d,\uac00,\uacbd,\ucc30,\uac80,\uc218\" }");
      appendValue("{\"game\":1, \"stage\":22, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub0a0\uc528\", \"wordCom\":\"\ud55c\uae30,\uac00\ubb44,\uac00\ubb3c\uce58,\ubd04\ub0a0,\uc7a5\ub9c8\", \"panelCom\":\"\ub0a0,\uc528,\ubd04,\uc5ec,\ub984,\uac00,\uc744,\uaca8,\uc6b8,\ud558,\ub298,\ub545\" }");
      appendValue("{\"game\":1, \"stage\":23, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ucc99\ucd94\", \"wordCom\":\"\ub3d9\ubb3c,\uc778\ub958,\ub514\uc2a4\ud06c,\uc694\ud1b5,\ub4f1\ubf08\", \"panelCom\":\"\ucc99,\ucd94,\ubab8,\uc0b4,\ubf08,\ub1cc,\ub2e4,\ub9ac,\ud314,\uc5c9,\ub369,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":24, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc5c5\", \"wordCom\":\"\ub300\ud559,\uc218\ud559,\uc911\ud559\uad50,\uacfc\uc678,\uac1c\ud559\", \"panelCom\":\"\uc218,\uc5c5,\ucd08,\ub4f1,\ud559,\uad50,\ubc29,\uacfc,\uacf5,\ubd80,\uc5f4,\uc2ec\" }");
      appendValue("{\"game\":1, \"stage\":25, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\uade0\", \"wordCom\":\"\ubcd1\uc6d0,\uc7a5\uc5fc,\ucda9\uce58,\ud56d\uc6d0,\ubbf8\uc0dd\ubb3c\", \"panelCom\":\"\uc138,\uade0,\uce58,\uce74,\uc591,\ud558,\ub8e8,\uc758,\ubc88,\uac04,\ud638,\uc0ac\" }");
      appendValue("{\"game\":1, \"stage\":26, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud615\uc81c\", \"wordCom\":\"\uac00\uc57c,\ub9c9\ub0b4,\uc0ac\ucd0c,\uc81c\ubd80,\uc544\uc800\uc528\", \"panelCom\":\"\ud615,\uc81c,\uc5c4,\ub9c8,\uc544,\ube60,\ud560,\ubc84,\uc9c0,\uba38,\ub2c8,\ub3d9\" }");
      appendValue("{\"game\":1, \"stage\":27, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\ud3ec\", \"wordCom\":\"\uc0dd\ubb3c,\uc5fc\uc0c9\uccb4,\ubc15\ud14c\ub9ac\uc544,\uc138\uade0,\uc99d\uc2dd\", \"panelCom\":\"\uc138,\ud3ec,\ubbf8,\ud1a0,\ucf58,\ub4dc,\ub9ac,\uc544,\ud575,\ub9bc,\ud504,\uad6c\" }");
      appendValue("{\"game\":1, \"stage\":28, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\uc0c1\", \"wordCom\":\"\uc778\uac04,\uc0dd\uc77c,\ucd9c\uc138,\ucc9c\uc9c0,\ubaa8\uc138\", \"panelCom\":\"\uc138,\uc0c1,\ud558,\ub298,\ub098,\ub77c,\ucc9c,\uad6d,\uc9c0,\uc625,\uc5fc,\ub300\" }");
      appendValue("{\"game\":1, \"stage\":29, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\uc5b5\", \"wordCom\":\"\ud558\ub4dc,\ud718\ubc1c\uc131,\ub1cc\ub9ac,\uac74\ub9dd\uc99d,\uac04\uc9c1\", \"panelCom\":\"\uae30,\uc5b5,\uce58,\ub9e4,\ucef4,\ud4e8,\ud130,\uba54,\ubaa8,\ub9ac,\uc9c0,\uc6b0\" }");
      appendValue("{\"game\":1, \"stage\":30, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\ub808\", \"wordCom\":\"\ud3ec\uc7a5\ub9c8\ucc28,\uba4d\uc5d0,\ub9ac\uc5b4\uce74,\uc5b4\ub85c,\uc18c\ub2ec\uad6c\uc9c0\", \"panelCom\":\"\uc218,\ub808,\uc548,\uc8fc,\uace0,\uac08,\ube44,\ub2ed,\ub625,\uc9d1,\uc18c,\ub9e5\" }");
      appendValue("{\"game\":1, \"stage\":31, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3c4\uc790\uae30\", \"wordCom\":\"\uba38\uadf8\ucef5,\uc11d\uae30,\uacf5\uc608,\uac00\ub9c8,\ub3cc\ub9bc\ud310\", \"panelCom\":\"\ub3c4,\uc790,\uae30,\ube57,\uc0b4,\ubb34,\ub2ac,\ud1a0,\uccad,\uad6c,\uc11d,\uc2e0\" }");
      appendValue("{\"game\":1, \"stage\":32, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac10\uac01\", \"wordCom\":\"\ub9c8\ucde8,\uac10\ucd09,\uae38\uce58,\uc0c9\uac10,\ub290\ub08c\", \"panelCom\":\"\uac10,\uac01,\ud1b5,\uc99d,\uc2e0,\uacbd,\uadfc,\uc721,\ub9db,\uc9d1,\uc790,\uadf9\" }");
      appendValue("{\"game\":1, \"stage\":33, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad6d\ubbfc\", \"wordCom\":\"\uad6d\ud68c,\uc138\uae08,\uad6d\uc5b4,\ud45c\uc900\uc5b4,\ubbfc\uc8fc\", \"panelCom\":\"\uad6d,\ubbfc,\ubc31,\uc131,\uc655,\ud6c8,\uc7a5,\uc758,\ubb34,\ub300,\ud45c,\ubc95\" }");
      appendValue("{\"game\":1, \"stage\":34, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud608\uc561\", \"wordCom\":\"\uc2ec\uc7a5,\ub1cc\uc878\uc99d,\ube48\ud608,\ud608\uc555,\ud558\uc9c0\uc815\ub9e5\ub958\", \"panelCom\":\"\ud608,\uc561,\ubcd1,\uc6d0,\uc751,\uae09,\uc2e4,\uc758,\uc0ac,\ub178,\ud654,\ud560\" }");
      appendValue("{\"game\":1, \"stage\":35, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb34\ub2ac\", \"wordCom\":\"\ubb38\uc5b4,\uccb4\ud06c,\ud638\ub791\uc774,\ubaa8\uc790\uc774\ud06c,\ub098\uc774\ud14c\", \"panelCom\":\"\ubb34,\ub2ac,\ub3d9,\ubb3c,\uc5bc,\ub8e9,\uc5f0,\uccb4,\uc0dd,\ud638,\ud53c,\ubc84\" }");
      appendValue("{\"game\":1, \"stage\":36, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud3c9\uac00\", \"wordCom\":\"\ud6a8\ub2a5,\uc608\uce21,\uae30\ub9d0\uace0\uc0ac,\ud3c9\uc810,\uc5f4\ub4f1\uac10\", \"panelCom\":\"\ud3c9,\uac00,\uce21,\uc815,\uc810,\uc218,\ud569,\uaca9,\ud488,\uc9c8,\uc6b0,\ub4f1\" }");
      appendValue("{\"game\":1, \"stage\":37, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud3b8\uc9c0\", \"wordCom\":\"\uc5b4\uba38\ub2d8,\uadc0\ud558,\uc5fd\uc11c,\ub2f5\uc7a5,\ubd09\ud22c\", \"panelCom\":\"\ud3b8,\uc9c0,\uc0ac,\ub791,\uc5f0,\uc560,\uc5ec,\ud589,\uad70,\ub300,\ub3c8,\uc870\" }");
      appendValue("{\"game\":1, \"stage\":38, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubaa8\ub798\", \"wordCom\":\"\uad74\ucc29\uae30,\ucf58\ud06c\ub9ac\ud2b8,\uc900\uc124,\ucc1c\uc9c8,\ubc99\ucee4\", \"panelCom\":\"\ubaa8,\ub798,\uace8,\ud504,\uac74,\ubb3c,\uc2dc,\uba58,\ud2b8,\ucc1c,\uc9c8,\ubc29\" }");
      appendValue("{\"game\":1, \"stage\":39, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud0c1\uad6c\", \"wordCom\":\"\uc544\uc6c3,\uc11c\ube0c,\uad6c\uae30\uc885\ubaa9,\ub4dc\ub77c\uc774\ube0c,\ub77c\ucf13\", \"panelCom\":\"\ud0c1,\uad6c,\ud14c,\ub2c8,\uc2a4,\uc57c,\ucd95,\ub18d,\ubc30,\ub4dc,\ubbfc,\ud134\" }");
      appendValue("{\"game\":1, \"stage\":40, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac74\ucd95\", \"wordCom\":\"\ub974\ub124\uc0c1\uc2a4,\uacf5\uc0ac,\uc124\uacc4,\ub300\ub9ac\uc11d,\ub9ac\ubaa8\ub378\ub9c1\", \"panelCom\":\"\uac74,\ucd95,\uc720,\ub7fd,\uad50,\ud68c,\uc131,\ub2f9,\ud1a0,\uc9c0,\ubb3c,\uc124\" }");
      appendValue("{\"game\":1, \"stage\":41, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac74\uc870\", \"wordCom\":\"\uacfc\uc0b0\ud654\ub098\ud2b8\ub968,\uac74\uae30,\uac74\ud3ec\ub3c4,\uac00\uc2b5,\uc120\uc778\uc7a5\", \"panelCom\":\"\uac74,\uc870,\uc5fc,\uc7a5,\uc5ec,\ub984,\uc5d0,\uc5b4,\ucee8,\uc81c,\uc2b5,\ud3ec\" }");
      appendValue("{\"game\":1, \"stage\":42, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\ub150\", \"wordCom\":\"\ud2b8\ub85c\ud53c,\uc0dd\uc77c,\uba85\uc808,\uc5b4\ubc84\uc774\ub0a0,\ud30c\ud2f0\", \"panelCom\":\"\uae30,\ub150,\uacf5,\ud734,\uc77c,\ucd95,\ud558,\uc120,\ubb3c,\uc794,\uce58,\uad6d\" }");
      appendValue("{\"game\":1, \"stage\":43, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud615\uc0ac\", \"wordCom\":\"\ud53c\uace0\uc778,\uc18c\uc1a1,\ud56d\uc18c,\uc1a1\uc18c,\uccb4\ud3ec\", \"panelCom\":\"\ud615,\uc0ac,\ud310,\uacb0,\uc6d0,\uac80,\ucc30,\uacbd,\ubcc0,\ud638,\uc7ac,\ubc95\" }");
      appendValue("{\"game\":1, \"stage\":44, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ucc45\uc0c1\", \"wordCom\":\"\uc0ac\ubb34,\ud14c\uc774\ube14,\ud0c1\uc790,\uc11c\ub78d,\uae08\uc220\", \"panelCom\":\"\ucc45,\uc0c1,\uc758,\uc790,\ubb34,\ub2ac,\uc88c,\uc2dd,\uc785,\ud0c1,\uc9c1,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":45, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc18\ucc2c\", \"wordCom\":\"\uc7a5\uc870\ub9bc,\uc815\uc2dd,\ubb34\ub9d0\ub7ad\uc774,\ubc25\uc9d1,\uc2dd\ud310\", \"panelCom\":\"\ubc18,\ucc2c,\uace0,\uae30,\ubc31,\ubc25,\uc0ac,\uc2dd,\ub2f9,\uc5c4,\ub9c8,\uc9d1\" }");
      appendValue("{\"game\":1, \"stage\":46, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac74\ubb3c\", \"wordCom\":\"\uc601\ud654\uad00,\uc138\uae08,\uc544\ud30c\ud2b8,\uc784\ub300\ub8cc,\ubd84\uc591\", \"panelCom\":\"\uac74,\ubb3c,\uc7ac,\ud0dc,\ud06c,\ud22c,\uc790,\ud1a0,\uc9c0,\ubd80,\ub3d9,\uc0b0\" }");
      appendValue("{\"game\":1, \"stage\":47, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac80\uc740\uc0c9\", \"wordCom\":\"\ucf5c\ub77c,\uae4c\ub9c8\uadc0,\uc2e4\ub8e8\uc5e3,\uc11d\ud0c4,\ud559\uc0ac\ubaa8\", \"panelCom\":\"\uac80,\uc740,\uc0c9,\ud0c4,\uc0b0,\uc0c8,\uc5f0,\ub8cc,\ub300,\ud559,\uad50,\ubc31\" }");
      appendValue("{\"game\":1, \"stage\":48, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac10\uae30\", \"wordCom\":\"\uacc4\ud53c,\ub3c5\uac10,\uae30\uce68,\uc911\uc774\uc5fc,\ubc14\uc774\ub7ec\uc2a4\", \"panelCom\":\"\uac10,\uae30,\ucf54,\ub85c,\ub098,\uaca8,\uc6b8,\ubcd1,\uc6d0,\ud55c,\ubc29,\uc57d\" }");
      appendValue("{\"game\":1, \"stage\":49, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\ud638\", \"wordCom\":\"\ube0c\ub79c\ub4dc,\ubb38\uc790,\uc554\ud638,\uc0c1\ud45c,\ud45c\uae30\ubc95\", \"panelCom\":\"\uae30,\ud638,\ub9c8,\ud06c,\ube0c,\ub79c,\ub4dc,\uba85,\ud488,\uce74,\ud1a1,\ud154\" }");
      appendValue("{\"game\":1, \"stage\":50, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c1\uc5c5\", \"wordCom\":\"\uc774\ubc1c\uc0ac,\ub18d\uc5c5,\uc120\uc218,\uc790\uae30\uc18c\uac1c,\ubb34\uc9c1\", \"panelCom\":\"\uc9c1,\uc5c5,\ud504,\ub85c,\uc6b4,\ub3d9,\uc790,\uc5f0,\ucde8,\uc878,\uc900,\uc0dd\" }");
      appendValue("{\"game\":1, \"stage\":51, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc18c\ube44\", \"wordCom\":\"\ube44\uc6a9,\uacbd\uc81c,\uc11c\ube44\uc2a4,\uc2e4\uc218,\uc99d\uc2dd\", \"panelCom\":\"\uc18c,\ube44,\uc0ac,\uc6a9,\uc0dd,\ud65c,\ub3c8,\uacbd,\uace0,\uc790,\uac80,\uc0b0\" }");
      appendValue("{\"game\":1, \"stage\":52, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub098\uc774\", \"wordCom\":\"\ub610\ub798,\ub3d9\uc0dd,\uc18c\ub144,\ud63c\ub839,\uc5f0\uc138\", \"panelCom\":\"\ub098,\uc774,\uce5c,\uad6c,\ub3d9,\ucc3d,\uacb0,\ud63c,\ubbf8,\ucd95,\ud558,\uc5f0\" }");
      appendValue("{\"game\":1, \"stage\":53, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc99d\uac70\", \"wordCom\":\"\uc99d\uad8c,\uc99d\uba85,\ubb3c\uc99d,\uccb4\ud06c,\ubbf8\ud589\uafbc\", \"panelCom\":\"\uc99d,\uac70,\ud22c,\uc790,\uc7ac,\ud0dc,\ud06c,\ubcf4,\ud5d8,\ud0d0,\uc815,\uc0ac\" }");
      appendValue("{\"game\":1, \"stage\":54, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud55c\uacc4\", \"wordCom\":\"\uc628\ucc9c,\uacbd\uacc4,\uc81c\ud55c,\ucd08\uc74c\ud30c,\ubb34\ud55c,\", \"panelCom\":\"\ud55c,\uacc4,\ucd08,\uacfc,\uc720,\ub178,\uace0,\ub3c4,\uc628,\uccb4,\uadc0,\uadf9\" }");
      appendValue("{\"game\":1, \"stage\":55, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc00\uac00\ub8e8\", \"wordCom\":\"\ud638\ube75,\ud280\uae40,\uce7c\uad6d\uc218,\ub9cc\ub450\ud53c,\uc218\uc81c\ube44\", \"panelCom\":\"\ubc00,\uac00,\ub8e8,\ud30c,\uc2a4,\ud0c0,\ub2e8,\ud325,\uc18d,\uc560,\ud638,\ubc15\" }");
      appendValue("{\"game\":1, \"stage\":56, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacbd\uae30\", \"wordCom\":\"\uc758\uc815\ubd80,\uc900\uacb0\uc2b9,\ub4dd\uc810,\uae08\uba54\ub2ec,\uad00\uc911\", \"panelCom\":\"\uacbd,\uae30,\ub3c4,\uc2a4,\ud3ec,\uce20,\uc6b0,\uc2b9,\uc0c1,\uae08,\uc740,\ub3d9\" }");
      appendValue("{\"game\":1, \"stage\":57, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud559\uc2b5\", \"wordCom\":\"\uc778\uacf5\uc9c0\ub2a5,\uc790\uc2b5,\ud559\uc6a9\ud488,\ubb38\uc81c\uc9d1,\uad50\uc2e4\", \"panelCom\":\"\ud559,\uc2b5,\uc54c,\ud30c,\uacf5,\ubd80,\ucd08,\ub4f1,\uad50,\uc911,\uace0,\ub300\" }");
      appendValue("{\"game\":1, \"stage\":58, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc5b4\uba38\ub2c8\", \"wordCom\":\"\ubaa8\uc790,\uc2e0\uc0ac\uc784\ub2f9,\uc774\ubaa8,\ud559\ubd80\ubaa8,\ubaa8\uc131\uc560\", \"panelCom\":\"\uc5b4,\uba38,\ub2c8,\uc728,\uace1,\uc870,\uc120,\uc2dc,\ub300,\uac00,\uc871,\ud615\" }");
      appendValue("{\"game\":1, \"stage\":59, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uccb4\uc870\", \"wordCom\":\"\uccb4\uc721,\uc228\uc26c\uae30,\ub9e4\ud2b8,\ub700\ud2c0,\ub9ac\ubcf8\", \"panelCom\":\"\uccb4,\uc870,\uc6b4,\ub3d9,\uc2a4,\ud3ec,\uce20,\uc62c,\ub9bc,\ud53d,\uc120,\uc218\" }");
      appendValue("{\"game\":1, \"stage\":60, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uce58\ub8cc\", \"wordCom\":\"\uc77c\uad11\uc695,\ud658\uc790,\uc2dd\uc774\uc694\ubc95,\ud074\ub9ac\ub2c9,\uc8fc\uce58\uc758\", \"panelCom\":\"\uce58,\ub8cc,\ud574,\uc218,\uc695,\uc7a5,\uc5ec,\ub984,\ud734,\uac00,\ubcd1,\uc6d0\" }");
      appendValue("{\"game\":1, \"stage\":61, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc8fc\uc2dd\", \"wordCom\":\"\ud68c\uc0ac,\uc885\ubaa9,\uc791\uc804,\ubc30\ub2f9,\uc0c1\ud22c\", \"panelCom\":\"\uc8fc,\uc2dd,\uc740,\ud589,\uc7ac,\ud0dc,\ud06c,\ubd80,\ub3d9,\uc0b0,\uc0ac,\uae30\" }");
      appendValue("{\"game\":1, \"stage\":62, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub0a8\ub140\", \"wordCom\":\"\ud55c\ubcf5,\uc131\ubcc4,\ub85c\ub9e8\uc2a4,\ubbf8\ud305,\ub0a8\ub9e4\", \"panelCom\":\"\ub0a8,\ub140,\uc0ac,\ub791,\uacb0,\ud63c,\uc5f0,\uc560,\uc6b0,\uc815,\uce5c,\uad6c\" }");
      appendValue("{\"game\":1, \"stage\":63, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud638\ud761\", \"wordCom\":\"\ud558\ud488,\uc694\uac00,\ud53c\ubd80,\uac10\uae30,\ubc29\ub3c5\uba74\", \"panelCom\":\"\ud638,\ud761,\uc878,\uc74c,\uc6b4,\uc804,\uad70,\ub300,\ucf54,\ub85c,\ub098,\ubc14\" }");
      appendValue("{\"game\":1, \"stage\":64, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uc0c1\", \"wordCom\":\"\ube44\ud0c0\ubbfc,\uc774\ubb3c\uc9c8,\ub4f1\ubc18,\ub178\ub9dd,\ub09c\ub3c5\uc99d\", \"panelCom\":\"\uc815,\uc0c1,\uce58,\ub9e4,\ub4f1,\uc0b0,\ub178,\ud654,\ub098,\uc774,\ubcd1,\uc6d0\" }");
      appendValue("{\"game\":1, \"stage\":65, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc870\uc120\", \"wordCom\":\"\uc591\ubc18,\uc784\uc9c4\uc65c\ub780,\uc131\ub9ac\ud559,\uc784\uaebd\uc815,\ud0dc\uc885\", \"panelCom\":\"\uc870,\uc120,\uace0,\ub824,\uad6c,\ubc31,\uc81c,\uc2e0,\ub77c,\ub300,\ud55c,\ubbfc\" }");
      appendValue("{\"game\":1, \"stage\":66, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc12c\uc720\", \"wordCom\":\"\uc591\ub9d0,\ubc29\uc801,\ube44\ub2d0,\ubc29\ud0c4\uc870\ub07c,\uc218\uc138\ubbf8\", \"panelCom\":\"\uc12c,\uc720,\uba85,\ud488,\uc637,\uc18c,\uc7ac,\uad70,\ub300,\ucd1d,\uc54c,\uc124\" }");
      appendValue("{\"game\":1, \"stage\":67, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uba85\ub839\", \"wordCom\":\"\ub2e8\uc18d,\ubc95\ub839,\uc11d\uace0\ub300\uc8c4,\uc5b4\uba85,\uc2e4\ud589\", \"panelCom\":\"\uba85,\ub839,\ucef4,\ud4e8,\ud130,\uc784,\uae08,\ub2d8,\ud310,\uc0ac,\uc708,\ub3c4\" }");
      appendValue("{\"game\":1, \"stage\":68, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub179\ub9d0\", \"wordCom\":\"\ud0d5\uc218\uc721,\uace0\uad6c\ub9c8,\ud0c4\uc218\ud654\ubb3c,\uc544\uad6c\ucc1c,\uc625\uc218\uc218\", \"panelCom\":\"\ub179,\ub9d0,\uc911,\uad6d,\uc694,\ub9ac,\ud55c,\uc2dd,\ub2e4,\uc774,\uc5b4,\ud2b8\" }");
      appendValue("{\"game\":1, \"stage\":69, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc6b0\uc720\", \"wordCom\":\"\uc544\uc774\uc2a4\ud06c\ub9bc,\uc694\uac70\ud2b8,\ub450\uc720,\ub179\ucc28\ub77c\ub5bc,\ubd84\uc720\", \"panelCom\":\"\uc6b0,\uc720,\uc18c,\ud6c4,\uc2dd,\ub514,\uc800,\ud2b8,\ucee4,\ud53c,\uc544,\uba54\" }");
      appendValue("{\"game\":1, \"stage\":70, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\ub85d\", \"wordCom\":\"\ube44\ub514\uc624,\uc0ac\ub8cc,\uc774\uc815\ud45c,\uc871\ubcf4,\ub179\uc74c\", \"panelCom\":\"\uae30,\ub85d,\uc5b5,\uc7a5,\uce58,\ub3c4,\uc11c,\uad00,\ucc45,\uc5ed,\uc0ac,\uae38\" }");
      appendValue("{\"game\":1, \"stage\":71, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\ud45c\", \"wordCom\":\"\ub300\ud1b5\ub839,\ud30c\uc2a4\ud0c0,\uad6d\ud68c\uc758\uc6d0,\ucd1d\uc7a5,\ubcf8\ubcf4\uae30\", \"panelCom\":\"\ub300,\ud45c,\ubbfc,\uc8fc,\uc758,\ud22c,\ucd9c,\uc120,\uc870,\uc911,\ud559,\uad50\" }");
      appendValue("{\"game\":1, \"stage\":72, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad70\ub300\", \"wordCom\":\"\uc0ac\ubb3c\ud568,\uc810\ub839,\uc801\uad70,\uc721\uad70,\uac74\ube75\", \"panelCom\":\"\uad70,\ub300,\uc758,\ubb34,\uc2f8,\uc6c0,\uc804,\uc7c1,\uc9ec,\ubc25,\uad6d,\ud1f4\" }");
      appendValue("{\"game\":1, \"stage\":73, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc790\ub3d9\", \"wordCom\":\"\uc6b4\uc804,\ub85c\ubd07,\uae30\uad00\ucd1d,\uc790\ud310\uae30,\uc790\ubc1c\", \"panelCom\":\"\uc790,\ub3d9,\ucc28,\uc778,\uacf5,\uc9c0,\ub2a5,\uae30,\uacc4,\uc5ec,\ud589,\uae08\" }");
      appendValue("{\"game\":1, \"stage\":74, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac00\ub8e8\", \"wordCom\":\"\ub77c\uba74,\uce74\ub808,\uc728\ubb34\ucc28,\ud654\ubd84,\ud6c4\ucd94\", \"panelCom\":\"\uac00,\ub8e8,\ucc28,\ub2e4,\ub3c4,\ucee4,\ud53c,\ud6c4,\uc2dd,\uc870,\ubbf8,\ud45c\" }");
      appendValue("{\"game\":1, \"stage\":75, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uae30\", \"wordCom\":\"\uc815\ub9e5,\uacf5\ud56d,\ub178\uc120,\uc608\uae08,\ud559\uc2b5\uc9c0\", \"panelCom\":\"\uc815,\uae30,\uc8fc,\ubc18,\ubcf5,\uc5ec,\ud589,\ubc84,\uc2a4,\ud1b5,\uc7a5,\uc740\" }");
      appendValue("{\"game\":1, \"stage\":76, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud488\uc885\", \"wordCom\":\"\uc120\ubcc4,\uac70\ubd09,\uc591\uacc4,\ud488\uba85,\uae08\ubd95\uc5b4\", \"panelCom\":\"\ud488,\uc885,\ub958,\uad6c,\ubd84,\uc18c,\ub9e4,\ub9ac,\ub2e4,\uc591,\uc18d,\uc0c1\" }");
      appendValue("{\"game\":1, \"stage\":77, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0c1\uc9d5\", \"wordCom\":\"\ube44\ub458\uae30,\uad6d\ud654,\uccad\ub8e1,\uc2a4\ud551\ud06c\uc2a4,\ub179\uc2ed\uc790\", \"panelCom\":\"\uc0c1,\uc9d5,\uc758,\ub3c4,\ud3c9,\ud654,\uc601,\uad6d,\uc81c,\uc138,\uacc4,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":78, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad6d\uc218\", \"wordCom\":\"\uc2a4\ud30c\uac8c\ud2f0,\uc554\ubc18,\uc18c\uba74,\ud3ec\uc7a5\ub9c8\ucc28,\ud3c9\uc591\ub0c9\uba74\", \"panelCom\":\"\uad6d,\uc218,\uba74,\ub9cc,\ub450,\ubd84,\uc2dd,\uc774,\ud0c8,\ub9ac,\uc544,\uc74c\" }");
      appendValue("{\"game\":1, \"stage\":79, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uc9c0\", \"wordCom\":\"\ub9c8\ucc30,\uad00\uc131\ub825,\uc2e0\ud638\ub4f1,\uc8fc\ucc28,\ubb34\uc911\ub825\", \"panelCom\":\"\uc815,\uc9c0,\ubb3c,\ud559,\ub274,\ud134,\uc544,\uc778,\uc288,\ud0c0,\uace0,\uc790\" }");
      appendValue("{\"game\":1, \"stage\":80, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac00\ub9c8\", \"wordCom\":\"\uc6a9\uad11\ub85c,\ube75\ud2c0,\uc0c1\uc5ec,\ubbfc\uc694,\ubaa9\ud0c4\", \"panelCom\":\"\uac00,\ub9c8,\ub3c4,\uc790,\uae30,\ubc31,\uccad,\uace0,\ub824,\ubd88,\uad6c,\ub369\" }");
      appendValue("{\"game\":1, \"stage\":81, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad8c\ub9ac\", \"wordCom\":\"\ubb38\uc11c,\ub3c5\ub9bd,\uae30\uad8c,\uc2e0\ubd84,\uad8c\ud55c\", \"panelCom\":\"\uad8c,\ub9ac,\uc790,\uc720,\uad6d,\uac00,\uc5ed,\ud560,\uc758,\ubb34,\uae30,\uc068\" }");
      appendValue("{\"game\":1, \"stage\":82, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub0b4\uae30\", \"wordCom\":\"\uc804\uc0ac\uacfc\ub141,\uba39\uc9c0,\ub3c4\uc8fc,\uba39\ucc0c,\ub178\ub984\", \"panelCom\":\"\ub0b4,\uae30,\uc2dc,\ud569,\uace0,\uc2a4,\ud1b1,\ub85c,\ud3ec,\uce20,\ubcf5,\uad8c\" }");
      appendValue("{\"game\":1, \"stage\":83, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc81c\uc0ac\", \"wordCom\":\"\uc131\uade0\uad00,\uc81c\ud488,\uae30\uc6b0\uc81c,\ud0d5\uad6d,\uc0b0\uc81c\", \"panelCom\":\"\uc81c,\uc0ac,\uba85,\uc808,\uc0c8,\ubc43,\ub3c8,\uc124,\ub0a0,\ucd94,\uc11d,\uac00\" }");
      appendValue("{\"game\":1, \"stage\":84, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud658\uc790\", \"wordCom\":\"\uaca9\ub9ac,\uad6c\uae09\ucc28,\uac04\ud638\uc0ac,\uc9c4\ucc30,\uac00\uc871\ub825\", \"panelCom\":\"\ud658,\uc790,\ubcd1,\uc6d0,\uc758,\uc0ac,\uc5e0,\ubdf8,\ub7f0,\uc2a4,\uc911,\uc2e4\" }");
      appendValue("{\"game\":1, \"stage\":85, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c0\ub984\", \"wordCom\":\"\uc6b0\ubc15,\ubc18\uacbd,\ub0b4\ube44\uac8c\uc774\uc158,\ubcfc\ub9c1,\uc6d0\uc8fc\uc728\", \"panelCom\":\"\uc9c0,\ub984,\ubc18,\uc6d0,\uae38,\uc774,\ubaa8,\uc591,\ub113,\ub192,\ubd80,\ud53c\" }");
      appendValue("{\"game\":1, \"stage\":86, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb3c\ub9ac\ud559\", \"wordCom\":\"\uc9c0\uad6c\uacfc\ud559,\ubc29\uc0ac\uc120,\ub9e5\uc2a4\uc6f0,\uc591\uc790\uc5ed\ud559,\ubb3c\uc0c1\", \"panelCom\":\"\ubb3c,\ub9ac,\ud559,\ud654,\uacfc,\ucc9c,\ubb38,\uc785,\uc790,\uccb4,\ud798,\uc911\" }");
      appendValue("{\"game\":1, \"stage\":87, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc94\uc8c4\", \"wordCom\":\"\ubc8c\uae08,\uc9c0\ubb38,\uac80\uac70,\ub808\ubbf8\uc81c\ub77c\ube14,\ubc94\uc778\", \"panelCom\":\"\ubc94,\uc8c4,\ud615,\uc0ac,\uacbd,\ucc30,\uac80,\ub300,\ubc95,\uc6d0,\uc601,\ud654\" }");
      // Second use of the sol text from stage 7. The rows differ only in stage number and in their
      // two comma-separated lists.
      appendValue("{\"game\":1, \"stage\":88, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc74c\uc545\", \"wordCom\":\"\uc774\uc5b4\ud3f0,\uc624\ub514\uc624,\uacf5\uc5f0,\ube14\ub8e8\uc2a4,\ub354\ube59\", \"panelCom\":\"\uc74c,\uc545,\ubb34,\uc6a9,\uc5f0,\uadf9,\ud14c,\uc774,\ud504,\uc544,\ub77c,\ube44\" }");
      appendValue("{\"game\":1, \"stage\":89, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc77c\uc815\", \"wordCom\":\"\ubc29\ud559,\uc804\uc138,\uac15\uc218\ub7c9,\ub0a0\uc9dc,\ud558\ubc18\uae30\", \"panelCom\":\"\uc77c,\uc815,\ud1b5,\uacc4,\uae30,\uac04,\uc2a4,\ucf00,\uc904,\ub3c4,\ud68d,\ub098\" }");
      appendValue("{\"game\":1, \"stage\":90, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\uc2e0\", \"wordCom\":\"\ubc18\uc1a1\ud30c,\ubb34\uc804\uae30,\ud1b5\uc2e0,\uc804\ubcf4,\ubaa8\uc2a4,\", \"panelCom\":\"\uc804,\uc2e0,\uae30,\ud654,\ubca8,\uc5d0,\ub514,\uc2a8,\uc6b0,\ud3b8,\uc18c,\uc2dd\" }");
      appendValue("{\"game\":1, \"stage\":91, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3c4\uad6c\", \"wordCom\":\"\uad6c\uae09\uc0c1\uc790,\uc778\uac04,\uc5f0\ud544,\uc7a5\uce58,\uc6a9\uad6c\", \"panelCom\":\"\ub3c4,\uad6c,\ud544,\uc218,\ud488,\uc190,\ubc1c,\uc5ec,\ub7ec,\uac00,\uc9c0,\uc0dd\" }");
      appendValue("{\"game\":1, \"stage\":92, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\uae30\", \"wordCom\":\"\uacc4\uc0b0\uae30,\uac00\uc804\uc81c\ud488,\uce21\ub7c9,\ub179\ud654,\ubaa8\ub4dc\", \"panelCom\":\"\uae30,\ucef4,\ud4e8,\ud130,\ud154,\ub808,\ube44,\uc804,\ub77c,\ub514,\uc624,\ucd95\" }");
      appendValue("{\"game\":1, \"stage\":93, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb34\uc6a9\", \"wordCom\":\"\uc758\uc0c1,\uacf5\uc5f0,\uadf9\uc7a5,\uc2dc\uc5f0,\ubc1c\ub808\", \"panelCom\":\"\ubb34,\uc6a9,\uc5f0,\uadf9,\uc74c,\uc545,\ub9cc,\ub2f4,\ub9c8,\uc220,\uc1fc,\uc7a5\" }");
      appendValue("{\"game\":1, \"stage\":94, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\uc0c1\", \"wordCom\":\"\uc8fc\uc778\uacf5,\ud22c\uc2dc,\uc758\uacac,\ud45c\uc0c1,\ubb3c\uac74\", \"panelCom\":\"\ub300,\uc0c1,\uad00,\uc2ec,\ubb3c,\uccb4,\uc778,\uc2dd,\uc774,\ud574,\uc870,\uac01\" }");
      appendValue("{\"game\":1, \"stage\":95, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc220\", \"wordCom\":\"\uc784\ud50c\ub780\ud2b8,\ub0b4\uacfc,\ubd09\ud569,\uc9d1\ub3c4,\ub77c\uc2dd\", \"panelCom\":\"\uc218,\uc220,\uc678,\uc548,\ubcd1,\uc6d0,\uc758,\uc0ac,\uac04,\ud638,\ud30c,\uc544\" }");
      appendValue("{\"game\":1, \"stage\":96, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\uc220\uc790\", \"wordCom\":\"\uae30\uad00\uc0ac,\ud3ec\ub4dc,\ud504\ub808\uc784,\ub514\uc824,\ud1b5\uc2e0\uc0ac\", \"panelCom\":\"\uae30,\uc220,\uc790,\ub2a5,\ub825,\uacfc,\ud559,\ubb3c,\ub9ac,\ubc15,\uc11d,\ud6cc\" }");
      appendValue("{\"game\":1, \"stage\":97, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubcf4\ub984\", \"wordCom\":\"\uba85\uc808,\ucd94\uc11d,\ubd80\ub7fc,\ub300\uc870,\uac15\uac15\uc220\ub798\", \"panelCom\":\"\ubcf4,\ub984,\ub2ec,\ub098,\ub77c,\uacf5,\ud734,\uc77c,\ubc95,\uc815,\ub2e8,\uc624\" }");
      appendValue("{\"game\":1, \"stage\":98, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc6a9\uc561\", \"wordCom\":\"\ud0c4\uc0b0,\uc5fc\uae30\uc131,\uac15\uc0b0,\uacfc\uc0b0\ud654\uc218\uc18c,\ud0c4\uc0b0\uce7c\uc298\", \"panelCom\":\"\uc218,\uc6a9,\uc561,\ub179,\ub294,\uc810,\ud568,\uaed8,\uc11e,\uc5b4,\ubb3c,\uc9c8\" }");
      appendValue("{\"game\":1, \"stage\":99, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2dc\uc124\", \"wordCom\":\"\ud638\ud154,\uacf5\ud56d,\ubc1c\uc804\uc18c,\ub3d9\ubb3c\uc6d0,\uad00\ub9ac\uc2e4\", \"panelCom\":\"\uc2dc,\uc124,\ub180,\uc774,\uacf5,\uc6d0,\uc5ec,\ud589,\uc18c,\uc7a5,\uc804,\ub825\" }");
      appendValue("{\"game\":1, \"stage\":100, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uc218\", \"wordCom\":\"\uace0\uc733\uac12,\uc18c\uc218\uc810,\uc778\uc218\ubd84\ud574,\ub178\ub984,\ud0c8\uc218\", \"panelCom\":\"\uc815,\uc218,\uc18c,\ud559,\uc0b0,\uacf5,\ubd80,\uc2e4,\ubcf5,\uc22b,\uc790,\uc77c\" }");
      appendValue("{\"game\":1, \"stage\":101, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad00\uad11\", \"wordCom\":\"\ub9ac\ud504\ud2b8,\ud558\uc640\uc774,\uc81c\uc8fc\ub3c4,\ubc84\uc2a4,\uac00\uc774\ub4dc\", \"panelCom\":\"\uad00,\uad11,\uc5ec,\ud589,\ud638,\ud154,\ubaa8,\uc219,\ubc15,\ube44,\uc6a9,\ub3c8\" }");
      appendValue("{\"game\":1, \"stage\":102, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc9c1\", \"wordCom\":\"\uae30\ud558\ubb34\ub2ac,\uc591\ub825,\ud574\uc2dc\uacc4,\uc2a4\ud06c\ub9b0,\uadf9\uc810\", \"panelCom\":\"\uc218,\uc9c1,\ud3c9,\ubc18,\uc9c0,\ub984,\uc0ac,\uac01,\ud615,\uc815,\uae38,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":103, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc785\uc220\", \"wordCom\":\"\ud558\uc21c,\ud654\uc7a5\ud488,\ub2e8\ud654,\ub9bd\uc2a4\ud2f1,\ubf40\ubf40\", \"panelCom\":\"\uc785,\uc220,\uc5bc,\uad74,\uadc0,\ucf54,\ub208,\uba38,\ub9ac,\uce74,\ub77d,\uc30d\" }");
      appendValue("{\"game\":1, \"stage\":104, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\ub9ac\", \"wordCom\":\"\uce58\uc218,\uc815\ube44\uc18c,\uc120\uac70,\uc6b4\ud558,\uce74\uc13c\ud130\", \"panelCom\":\"\uc218,\ub9ac,\uace0,\uc7a5,\uc815,\ube44,\uc77c,\ub4f1,\uc0ac,\ubc30,\uc120,\ubc15\" }");
      appendValue("{\"game\":1, \"stage\":105, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\ub098\ubb34\", \"wordCom\":\"\uad74\ub801\uc1e0,\uc0c1\ub85d\uc218,\uc8fd\ubc29,\ubc14\uad6c\ub2c8,\uc8fd\ub9bc\", \"panelCom\":\"\ub300,\ub098,\ubb34,\uc18c,\ucc38,\ucd94,\uac10,\uc0c1,\uc544,\ubb3c,\uace0,\uae30\" }");
      appendValue("{\"game\":1, \"stage\":106, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc5ed\ud560\", \"wordCom\":\"\uc8fc\uc778\uacf5,\ub9ac\ub354,\ub3d9\uae30\ubd80\uc5ec,\ud608\uc7a5,\uc8fc\uc5ed\", \"panelCom\":\"\uc5ed,\ud560,\uc5f0,\uadf9,\uacf5,\ubba4,\uc9c0,\uceec,\ubc30,\uc6b0,\uac1c,\uadf8\" }");
      appendValue("{\"game\":1, \"stage\":107, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb38\ud559\", \"wordCom\":\"\ubc29\uc815\ud658,\uc791\uac00,\ub974\ub124\uc0c1\uc2a4,\uc9c0\uc740\uc774,\uc800\uc791\uad8c\", \"panelCom\":\"\ubb38,\ud559,\uc0ac,\uc9c4,\uadf8,\ub9bc,\uc791,\ud488,\uc608,\uc220,\ubbf8,\ubc1c\" }");
      appendValue("{\"game\":1, \"stage\":108, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud68c\uc758\", \"wordCom\":\"\ub300\ud68c,\uacb0\uc758,\ud0a8\ud14d\uc2a4,\ub2e4\uc218\uacb0,\ud45c\uacb0\", \"panelCom\":\"\ud68c,\uc758,\ub17c,\uc0ac,\uc124,\uad50,\uc804,\ub3c4,\uc2e0,\uc790,\uc2e4,\uc131\" }");
      appendValue("{\"game\":1, \"stage\":109, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0ac\uac74\", \"wordCom\":\"\uc8fc\uc778\uacf5,\ub2f9\uc0ac\uc790,\uc2e4\ub9c8\ub9ac,\uac11\uc790\uc0ac\ud654,\uae30\uc790\ud68c\uacac\", \"panelCom\":\"\uc0ac,\uac74,\uc5f0,\uc560,\ub791,\uadf9,\uc601,\ud654,\uae30,\uc18c,\uc124,\uc758\" }");
      appendValue("{\"game\":1, \"stage\":110, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc7ac\ub8cc\", \"wordCom\":\"\uacf5\uc7a5,\uc608\uc220,\uc81c\uc791,\uad6c\uc2e4,\uc11d\uc7ac\", \"panelCom\":\"\uc7ac,\ub8cc,\uc6d0,\uac00,\uacf5,\uc218,\ub0b4,\ub3c4,\uadf8,\ub9bc,\uc0ac,\uc9c4\" }");
      appendValue("{\"game\":1, \"stage\":111, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3c4\ub9ac\", \"wordCom\":\"\ube44\ub9ac,\ubc95\ub3c4,\uc815\ub3c4,\uc785\ubc95,\uc18d\uc218\ubb34\ucc45\", \"panelCom\":\"\ub3c4,\ub9ac,\ub3cc,\uc774,\ud589,\ub3d9,\uc778,\uac04,\uce58,\uc62c,\ubc14,\ub978\" }");
      appendValue("{\"game\":1, \"stage\":112, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc57d\ud488\", \"wordCom\":\"\uc57d\ud559,\uc0b4\uade0,\uc99d\ub958\uc218,\uc2dc\uc57d,\uc0c1\ube44\uc57d\", \"panelCom\":\"\uc57d,\ud488,\uad6d,\ubcd1,\uc6d0,\uac04,\ud638,\uc0ac,\uc758,\uc751,\uae09,\uc2e4\" }");
      appendValue("{\"game\":1, \"stage\":113, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uba74\uc801\", \"wordCom\":\"\ud45c\ud53c,\uce21\ub7c9,\uc2e4\uc801,\uacc4\uc0b0\uae30,\ubc14\ub2e4\", \"panelCom\":\"\uba74,\uc801,\uc9c0,\ub984,\ub113,\uc774,\uac00,\ub85c,\uc138,\ubd80,\ud53c,\uc904\" }");
      appendValue("{\"game\":1, \"stage\":114, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc778\uc815\", \"wordCom\":\"\uba85\uc608,\ubc95\uc778,\ub300\ud559,\uc790\uaca9\uc99d,\uc778\uc6a9\", \"panelCom\":\"\uc778,\uc815,\ud655,\uc99d,\uba85,\uc11c,\uc878,\uc5c5,\ucde8,\uc9c1,\ub958,\uc0ac\" }");
      appendValue("{\"game\":1, \"stage\":115, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubaa9\uc7ac\", \"wordCom\":\"\uc778\ub3c4\ub124\uc2dc\uc544,\uc804\uae30\ud1b1,\uc790\uc791\ub098\ubb34,\uba74\uce58\uae30,\ubb35\uce68\", \"panelCom\":\"\ubaa9,\uc7ac,\ub098,\ubb34,\ub8cc,\uc0b0,\uad50,\uc6d0,\uc804,\ud1b1,\ub300,\ud328\" }");
      appendValue("{\"game\":1, \"stage\":116, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc95\ub960\", \"wordCom\":\"\ubcc0\ud638\uc0ac,\ud6a8\ub825,\uc900\ubc95\uc815\uc2e0,\uad6d\ud68c,\uc704\uc99d\", \"panelCom\":\"\ubc95,\ub960,\uacbd,\ucc30,\uac80,\ud310,\uc0ac,\ub300,\uc6d0,\uc7ac,\uc2e0,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":117, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc8fc\uc81c\", \"wordCom\":\"\uc124\ubb38\uc870\uc0ac,\ub17c\uc124,\uac15\uc88c,\ub17c\uc81c,\ub3d9\uae30\ubd80\uc5ec\", \"panelCom\":\"\uc8fc,\uc81c,\uac15,\uc758,\ub300,\uc120,\ud1b5,\ub839,\uc6b4,\uac70,\uc5ec,\ub860\" }");
      appendValue("{\"game\":1, \"stage\":118, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad50\ud1b5\", \"wordCom\":\"\ucda9\uc804,\ub85c\ud0c0\ub9ac,\uc9c0\ud558\ucca0,\ubc94\uce59\uae08,\uc2e0\ud638\ub4f1\", \"panelCom\":\"\uad50,\ud1b5,\uc9c0,\ud558,\ucca0,\uc804,\ubc84,\uc2a4,\uce74,\ub4dc,\uace0,\uc18d\" }");
      appendValue("{\"game\":1, \"stage\":119, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc124\uc0ac\", \"wordCom\":\"\uc2dd\uc911\ub3c5,\uc704\uc7a5\uc57d,\uacfd\ub780,\ud3ed\uc124,\uc9c0\uc0ac\uc81c\", \"panelCom\":\"\uc124,\uc0ac,\ud654,\uc7a5,\uc2e4,\uae09,\ub3d9,\ubcc0,\uae30,\ud734,\uc9c0,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":120, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2b5\uae30\", \"wordCom\":\"\uacf0\ud321\uc774,\uc81c\uc2b5,\ub958\uba38\ud2f0\uc998,\uc2b5\uc9c0,\uc2b5\ub3c4\uacc4\", \"panelCom\":\"\uc2b5,\uae30,\uc628,\ub3c4,\uc81c,\uacf5,\uccad,\uc815,\uc5d0,\uc5b4,\ucee8,\ucf58\" }");
      appendValue("{\"game\":1, \"stage\":121, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ube44\uc2a4\ub4ec\", \"wordCom\":\"\ub2a5\uc120,\ube57\uae08\ubb34\ub2ac,\ube57\ubcc0,\uc0ac\uc601,\uc791\ub300\uae30\", \"panelCom\":\"\ube44,\uc2a4,\ub4ec,\uac00,\ub85c,\uc138,\ud1a0,\uae30,\ubc2d,\ub17c,\uc0b0,\ubc14\" }");
      appendValue("{\"game\":1, \"stage\":122, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud608\uad00\", \"wordCom\":\"\ub9c9\ud798,\ub3d9\ub9e5,\ub1cc\uc878\uc99d,\ube48\ud608,\ud3b8\ub450\ud1b5\", \"panelCom\":\"\ud608,\uad00,\ud53c,\ubab8,\uac74,\uac15,\ub178,\ud654,\ubcd1,\uc6d0,\uc228,\ud3d0\" }");
      appendValue("{\"game\":1, \"stage\":123, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac00\uc2a4\", \"wordCom\":\"\ub85c\ucf13,\uc5f4\uae30\uad6c,\ubd80\ud0c4,\ub300\uae30\uc624\uc5fc,\ubc29\ub3c5\uba74\", \"panelCom\":\"\uac00,\uc2a4,\ubc1c,\uc804,\uc18c,\ud654,\ub825,\ud48d,\uc870,\uc5d0,\ub108,\uc9c0\" }");
      appendValue("{\"game\":1, \"stage\":124, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ucc44\uc18c\", \"wordCom\":\"\uc528\uc557,\ub18d\uc0b0\ubb3c,\ud68c\ubb34\uce68,\ucc44\uc2dd,\uc308\ubc25\", \"panelCom\":\"\ucc44,\uc18c,\uace0,\uae30,\ubca0,\uc9c0,\ud14c,\ub9ac,\uc548,\ucf69,\ub3fc,\ub2ed\" }");
      appendValue("{\"game\":1, \"stage\":125, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ucc28\ub7c9\", \"wordCom\":\"\uc5ed\uc8fc\ud589,\ucca0\ub3c4,\ubc29\uc9c0\ud131,\ube0c\ub808\uc774\ud06c,\uc2e0\ud638\ub4f1\", \"panelCom\":\"\ucc28,\ub7c9,\uae30,\uc804,\ucca0,\uc9c0,\ud558,\uc790,\ub3d9,\ube44,\ud589,\uc5ed\" }");
      appendValue("{\"game\":1, \"stage\":126, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud589\ubcf5\", \"wordCom\":\"\ub099\uc9c0,\ud589\uc778,\ub3d9\uc0b0,\uba85\uc554,\uc804\ubcf5\", \"panelCom\":\"\ud589,\ubcf5,\ud574,\uc0b0,\ubb3c,\uc990,\uac81,\uace0,\uc0b4,\uae30,\uc77c,\ubb34\" }");
      appendValue("{\"game\":1, \"stage\":127, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac70\ub9ac\", \"wordCom\":\"\uc591\uadf9,\ud0c0\uc784,\uce21\uc815\uae30,\ub85c\ud130\ub9ac,\ub9c8\ub77c\ud1a4\", \"panelCom\":\"\uac70,\ub9ac,\uc7a5,\ub2e8,\ub2ec,\uae30,\uc0c1,\ubc18,\ub9e4,\uc6b0,\uc904,\ubbf8\" }");
      appendValue("{\"game\":1, \"stage\":128, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc790\uae08\", \"wordCom\":\"\uc138\ud0c1,\uae08\uc735,\uc0ac\ucc44,\ucd9c\uc790,\uae30\uae08\", \"panelCom\":\"\uc790,\uae08,\ub3c8,\uc735,\uc7ac,\uc815,\uae30,\ud68d,\ub178,\ub825,\ub300,\ucd9c\" }");
      appendValue("{\"game\":1, \"stage\":129, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uc131\", \"wordCom\":\"\uc0ac\ub791\uafbc,\uc131\uc2ec,\ud6a8\ub3c4,\ubcf4\uc0b4\ud54c,\ud658\ub300\", \"panelCom\":\"\uc815,\uc131,\uc2ec,\ub9c8,\uc74c,\uc18d,\uc6b0,\ub7ec,\ub098,\uc624,\ub294,\ub791\" }");
      appendValue("{\"game\":1, \"stage\":130, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3c4\uc7a5\", \"wordCom\":\"\uacf5\uc778,\ubd09\uc778,\uc9c0\uc7a5,\uc778\uc8fc,\ub0a0\uc778\", \"panelCom\":\"\ub3c4,\uc7a5,\uc99d,\uba85,\ud655,\uc778,\uc804,\uc790,\uc11c,\ud3d0,\uae30,\ubb3c\" }");
      appendValue("{\"game\":1, \"stage\":131, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud310\ub2e8\", \"wordCom\":\"\uc804\ub450\uc5fd,\ud589\ub3d9,\ub9c8\ucde8,\ub3c4\ub355,\uc21c\ubc1c\ub825\", \"panelCom\":\"\ud310,\ub2e8,\uacb0,\uc815,\uc7a5,\uc560,\uc120,\ud0dd,\uc870,\uc0ac,\uae30,\ud68d\" }");
      appendValue("{\"game\":1, \"stage\":132, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc774\uc0c1\", \"wordCom\":\"\uc0ac\uce58,\uc735\ud569,\uc808\ucda9,\ud0dc\ubc18,\ud654\uc74c\", \"panelCom\":\"\uc774,\uc0c1,\ucd08,\uacfc,\ub458,\uc14b,\ub137,\ub9ce,\uc740,\ub2e4,\uc218,\uacb0\" }");
      appendValue("{\"game\":1, \"stage\":133, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\ubd80\", \"wordCom\":\"\uc11c\uc6b8,\ub300\ud1b5\ub839,\uccad\uc640\ub300,\uad6d\uc138\uccad,\uc560\uad6d\uac00\", \"panelCom\":\"\uc815,\ubd80,\uc18c,\uac00,\ub300,\ud55c,\ubbfc,\uad6d,\ud68c,\uc758,\uc6d0,\uc138\" }");
      appendValue("{\"game\":1, \"stage\":134, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc81c\uc870\", \"wordCom\":\"\uacf5\uc5c5,\uc9c1\uacf5,\uc77c\uc0b0\ud654\ud0c4\uc18c,\uc6d0\uac00,\ub77c\uc778\", \"panelCom\":\"\uc81c,\uc870,\uc0b0,\uc5c5,\uacf5,\uc815,\ucee8,\ubca0,\uc774,\uc5b4,\ubca8,\ud2b8\" }");
      appendValue("{\"game\":1, \"stage\":135, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb3c\uace0\uae30\", \"wordCom\":\"\ub3c4\ub8e8\ubb35,\uc789\uc5b4,\ud3ec\ud68d,\ube44\ub9b0\ub0b4,\ubc29\uc0dd\", \"panelCom\":\"\ubb3c,\uace0,\uae30,\ub3fc,\uc9c0,\uc18c,\uc1e0,\uc591,\ub9d0,\ub2ed,\uc624,\ub9ac\" }");
      appendValue("{\"game\":1, \"stage\":136, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc5fc\uc99d\", \"wordCom\":\"\ube44\uc5fc,\uace0\ub984,\ucda9\uce58,\uc911\uc774\uc5fc,\uc7a5\uc5fc\", \"panelCom\":\"\uc5fc,\uc99d,\uc721,\uc544,\uc18c,\ub9d0,\ud1b5,\ud48d,\uce58,\uc8fc,\uc704,\uac04\" }");
      appendValue("{\"game\":1, \"stage\":137, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0ac\uc774\", \"wordCom\":\"\uac04\uc2dd,\uace8\uc9dc\uae30,\uc778\ub300,\ubb38\uc9c0\ubc29,\ube48\ud2c8\", \"panelCom\":\"\uc0ac,\uc774,\uc0b0,\ub4f1,\uc5f0,\uacb0,\ub41c,\ud1b5,\ub85c,\ud130,\ub110,\uadfc\" }");
      appendValue("{\"game\":1, \"stage\":138, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc6d0\uc778\", \"wordCom\":\"\ud2b8\ub77c\uc6b0\ub9c8,\uc0ac\uc778,\uadfc\uac70,\ube4c\ubbf8,\ub3c4\ud654\uc120\", \"panelCom\":\"\uc6d0,\uc778,\ubb38,\uc81c,\uadfc,\uc790,\uafb8,\uc0dd,\uac01,\ub9c8,\uc74c,\uc18d\" }");
      appendValue("{\"game\":1, \"stage\":139, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac00\uac8c\", \"wordCom\":\"\uaf43\uc9d1,\uc5b4\ubb3c\uc804,\uc88c\uc0c1,\uc81c\uacfc\uc810,\uace0\ubb3c\uc0c1\", \"panelCom\":\"\uac00,\uac8c,\uc0c1,\uc810,\ud310,\ub9e4,\ub3c4,\uc18c,\ub9c8,\ucf13,\uc288,\ud37c\" }");
      appendValue("{\"game\":1, \"stage\":140, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc1c\ud1b1\", \"wordCom\":\"\ud654\uc7a5\ud488,\ub9d0\uad7d,\ub3c5\uc218\ub9ac,\uc9c0\uac11,\uace0\uc591\uc774\", \"panelCom\":\"\ubc1c,\ud1b1,\uc190,\ubc14,\ub2e5,\ub2e4,\ub9ac,\uc885,\uc544,\uc774,\ub450,\ubc15\" }");
      appendValue("{\"game\":1, \"stage\":141, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubcf4\uc870\", \"wordCom\":\"\uc7a5\ud559\uae08,\ud558\ub4dc,\ub85c\ub529,\ud2b8\ub77c\uc774\uc575\uae00,\uc804\uc790\uc0ac\uc804\", \"panelCom\":\"\ubcf4,\uc870,\ub3c4,\uc6c0,\uc218,\ud5ec,\ud504,\uc5b4,\uc2dc,\uc2a4,\ud2b8,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":142, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc790\uc2dd\", \"wordCom\":\"\uace0\ub3c5,\uc544\ubc84\uc9c0,\ud6a8\uc790,\uc544\ub4e4,\ubaa8\uc131\uc560\", \"panelCom\":\"\uc790,\uc2dd,\uc190,\ub450,\ud560,\uc544,\ubc84,\uc9c0,\uba38,\ub2c8,\uc99d,\uc870\" }");
      appendValue("{\"game\":1, \"stage\":143, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0c1\uc790\", \"wordCom\":\"\uac01\ud2f0\uc288,\ubc15\uc2a4,\ucee8\ud14c\uc774\ub108,\uc11c\ub78d,\ub69c\uaed1\", \"panelCom\":\"\uc0c1,\uc790,\ubc15,\uc2a4,\ud50c,\ub77c,\uc18c,\ud2f1,\uc885,\uc774,\ud2c0,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":144, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacfc\uc77c\", \"wordCom\":\"\ud1b5\uc870\ub9bc,\ucc44\uc2dd,\uc8fc\uc2a4,\ud6c4\uc2dd,\ub514\uc800\ud2b8\", \"panelCom\":\"\uacfc,\uc77c,\uacac,\uc2e4,\ub958,\ud638,\ub450,\uc544,\uc774,\uc2a4,\ud06c,\ub9bc\" }");
      appendValue("{\"game\":1, \"stage\":145, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc7a5\uc2dd\", \"wordCom\":\"\ub2e8\ucd94\ub9e4\ub4ed,\ubcd1\ud48d,\uc561\uc138\uc11c\ub9ac,\uc2a4\uce74\ud504,\ubc18\uc9c0\", \"panelCom\":\"\uc7a5,\uc2dd,\uae08,\uc740,\ub3d9,\ubcf4,\uc11d,\ub2e4,\uc774,\uc544,\ubaac,\ub4dc\" }");
      appendValue("{\"game\":1, \"stage\":146, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c0\ud45c\", \"wordCom\":\"\uc9c0\uc9c4,\uce21\ub7c9,\ud48d\ud654,\uc9c0\ud558\uc218,\uc548\uac1c\", \"panelCom\":\"\uc9c0,\ud45c,\ub545,\uc5d0,\ub108,\uc790,\uc5f0,\ud604,\uc0c1,\ube44,\ud3ed,\ud48d\" }");
      appendValue("{\"game\":1, \"stage\":147, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\ub85d\", \"wordCom\":\"\uc218\ucca9,\ub3c4\uc11c\uad00,\ubcd1\uc801,\ub4f1\ub85d,\uc77c\uae30\uc7a5\", \"panelCom\":\"\uae30,\ub85d,\uc5ed,\uc0ac,\uc801,\uc2e4,\uc815,\uc885,\uc774,\ud310,\uc11c,\ubbf8\" }");
      appendValue("{\"game\":1, \"stage\":148, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad8c\ud55c\", \"wordCom\":\"\uc704\uc6d0\ud68c,\ubc95\uad00,\uad00\ud560,\ub300\ud1b5\ub839,\uc9c1\uad8c\", \"panelCom\":\"\uad8c,\ud55c,\ucc45,\uc784,\uc758,\uc0ac,\uacb0,\uc815,\ud310,\uac78,\ub300,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":149, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\ud45c\", \"wordCom\":\"\uc81c\ubaa9,\uad6d\uae30,\ub300\uc0ac\uad00,\ud45c\uc0c1,\uad6d\ud68c\", \"panelCom\":\"\ub300,\ud45c,\uc0ac,\uc7a5,\ub2d8,\uc758,\uc6d0,\ub098,\ub77c,\uac00,\ud1b5,\ub839\" }");
      appendValue("{\"game\":1, \"stage\":150, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac00\ub9c8\", \"wordCom\":\"\uaf43\ubc29,\ucd9c\uac00,\uc5fc\ubd84,\uad50\uafbc,\ube48\uac12\", \"panelCom\":\"\uac00,\ub9c8,\ub3c4,\uc790,\uae30,\ud2c0,\uad6c,\uc6cc,\ubc31,\uccad,\uace0,\ub824\" }");
      appendValue("{\"game\":1, \"stage\":151, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad70\ub300\", \"wordCom\":\"\uae30\ud569,\ud3ec\ubcd1,\ud734\uac00,\ud589\uad70,\ub098\ud314\", \"panelCom\":\"\uad70,\ub300,\uac74,\ube75,\uc758,\ubb34,\uc5ec,\uc790,\ub0a8,\uc5ed,\uc0ac,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":152, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc790\ub3d9\ucc28\", \"wordCom\":\"\uad6c\uae09\ucc28,\ub4dc\ub77c\uc774\ube0c,\ub0b4\ube44\uac8c\uc774\uc158,\ud2b8\ub801\ud06c,\ub808\uc774\uc2f1\", \"panelCom\":\"\uc790,\ub3d9,\ucc28,\ud2b8,\ub7ed,\ubc84,\uc2a4,\ud130,\ubbf8,\ub110,\ube44,\ud589\" }");
      appendValue("{\"game\":1, \"stage\":153, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uccb4\uacc4\", \"wordCom\":\"\ub124\ud2b8\uc6cc\ud06c,\ubb38\uc790,\uc870\uc9c1,\ud559\ubb38,\ub17c\uc124\", \"panelCom\":\"\uccb4,\uacc4,\uc124,\uba85,\ud559,\ubb38,\uacf5,\ubd80,\uc2a4,\ud130,\ub514,\ud558\" }");
      appendValue("{\"game\":1, \"stage\":154, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2e0\uacbd\", \"wordCom\":\"\ub1cc\uc878\uc99d,\ub9c8\ube44,\ud765\ubd84,\ub3c4\ud30c\ubbfc,\uc2a4\ud2b8\ub808\uc2a4\", \"panelCom\":\"\uc2e0,\uacbd,\uc2ec,\uc7a5,\ub450,\uadfc,\ud53c,\ubd80,\uc5b8,\uc5b4,\uc12c,\uc720\" }");
      appendValue("{\"game\":1, \"stage\":155, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc00\uac00\ub8e8\", \"wordCom\":\"\uba38\ud540,\ud638\ube75,\ud280\uae40,\uc2dd\ube75,\uad6d\uc218\", \"panelCom\":\"\ubc00,\uac00,\ub8e8,\ucf69,\uad6d,\uc218,\uc790,\uc7a5,\uba74,\uc9ec,\ubf55,\ud0d5\" }");
      appendValue("{\"game\":1, \"stage\":156, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uace0\uae30\", \"wordCom\":\"\ud1b5\uc870\ub9bc,\uc870\ub9ac,\ucc28\ub3cc\ubc15\uc774,\ubd80\ub300\ucc0c\uac1c,\ub3c8\uac00\uc2a4\", \"panelCom\":\"\uace0,\uae30,\ubb3c,\uc0dd,\uc120,\ub3fc,\uc9c0,\ub2ed,\uc18c,\uc1e0,\uc591,\ub9d0\" }");
      appendValue("{\"game\":1, \"stage\":157, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad6d\uc218\", \"wordCom\":\"\uba74\ubd09,\uc9dc\uc7a5\uba74,\uae4c\ub974\ubcf4\ub098\ub77c,\uc9ec\ubf55,\ub0c9\uba74\", \"panelCom\":\"\uad6d,\uc218,\uc911,\ucca0,\uadc0,\ud30c,\uac1c,\uc77c,\uc2dd,\ud55c,\uac00,\uc694\" }");
      appendValue("{\"game\":1, \"stage\":158, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0c1\uc9d5\", \"wordCom\":\"\uc2ed\uc790,\ud3ec\uc2a4\ud130,\ub9c8\ud06c,\uc810\uad18,\ud45c\uc0c1\", \"panelCom\":\"\uc0c1,\uc9d5,\uc808,\uace0,\ud604,\uc758,\uc2dd,\uc0dd,\uac01,\ub300,\ud45c,\ub0b4\" }");
      appendValue("{\"game\":1, \"stage\":159, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud488\uc885\", \"wordCom\":\"\uc9c4\ub3d7\uac1c,\ud654\uc0b0,\uc721\uc885,\ud55c\uc6b0,\uc21c\uc885,\", \"panelCom\":\"\ud488,\uc885,\ub958,\uc18d,\uac15,\ubaa9,\ubb38,\uacc4,\uc6b0,\ub9ac,\ub098,\ub77c\" }");
      appendValue("{\"game\":1, \"stage\":160, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubd80\uac00\", \"wordCom\":\"\uc8fc\ub984,\uba74\uc0ac\ud3ec,\uc0c1\uacac\ub840,\uace4\uc9c0,\uc2e0\ub791\", \"panelCom\":\"\ubd80,\uac00,\uc2e0,\uc870,\uc0ac,\uc5f0,\uacb0,\ub41c,\uc544,\uc774,\uc73c,\ud798\" }");
      appendValue("{\"game\":1, \"stage\":161, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uba38\ub9ac\", \"wordCom\":\"\uc774\ubc1c\uc18c,\uc6a9\ub450\uc0ac\ubbf8,\ube44\ub140,\ub450\ud1b5,\uc0f4\ud478\", \"panelCom\":\"\uba38,\ub9ac,\ubbf8,\uc6a9,\ubc40,\uc7a5,\uc5b4,\uce58,\ud1b5,\uc778,\ub2e4,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":162, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0dd\uac01\", \"wordCom\":\"\uc0ac\ub78c,\uc758\uacac,\ub9c8\uc74c,\uc131\ucc30,\uae30\uc5b5\", \"panelCom\":\"\uc0dd,\uac01,\uc0ac,\ub791,\uac10,\uc815,\ud559,\uc2b5,\ub3c5,\uc11c,\ud0dc,\ub3c4\" }");
      appendValue("{\"game\":1, \"stage\":163, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uce58\ub9c8\", \"wordCom\":\"\uc2a4\ucee4\ud2b8,\ud55c\ubcf5,\ub178\ub9ac\uac1c,\uc18d\ubc14\uc9c0,\uc758\uc0c1\", \"panelCom\":\"\uce58,\ub9c8,\ubc14,\uc9c0,\uc591,\ubcf5,\ub3d9,\uc815,\uad6c,\ub450,\uc870,\ub07c\" }");
      appendValue("{\"game\":1, \"stage\":164, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\ud654\", \"wordCom\":\"\uc218\ud654,\ud1b5\ud654,\ud578\ub4dc\ud3f0,\uc218\ud654\uae30,\ud1b5\uc2e0\uc0ac\", \"panelCom\":\"\uc804,\ud654,\ud329,\uc2a4,\ubc29,\uc1a1,\ud2b9,\ubcf4,\ubb34,\uc120,\uc2e0,\ud638\" }");
      appendValue("{\"game\":1, \"stage\":165, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uad6d\uac00\", \"wordCom\":\"\uad6d\ud68c,\uc2dc\ubbfc,\uad6d\ubbfc,\uad8c\ub825,\ud589\uc815\ubd80\", \"panelCom\":\"\uad6d,\uac00,\uc0ac,\ubc95,\ubc29,\ubbfc,\uc8fc,\uad8c,\ub0a9,\uc138,\uad50,\uc721\" }");
      appendValue("{\"game\":1, \"stage\":166, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\uc0c1\", \"wordCom\":\"\uc9c0\uad6c\uacfc\ud559,\uae30\uac1c,\uae30\ud6c4\ubcc0\ud654,\ub0a0\uc528,\uad00\uce21\", \"panelCom\":\"\uae30,\uc0c1,\uad00,\uccad,\uc9c0,\uad6c,\ucc9c,\uccb4,\ubcc0,\ud654,\uc7ac,\ucd08\" }");
      appendValue("{\"game\":1, \"stage\":167, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubd80\ud638\", \"wordCom\":\"\uae00\uc790,\uc2e0\ud638,\ubaa8\uc2a4,\ubb3c\uc74c\ud45c,\uae30\ud638\", \"panelCom\":\"\ubd80,\ud638,\ud45c,\uc2dc,\ubb38,\uc790,\uc758,\uc778,\ucd1d,\uc9c0,\uc5b4,\uad6c\" }");
      appendValue("{\"game\":1, \"stage\":168, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2ec\ub9ac\", \"wordCom\":\"\ub0b4\uba74,\ub3c5\ubc31,\ub300\ub9ac\ub9cc\uc871,\ubc95\uad00,\uc2a4\ud2b8\ub808\uc2a4\", \"panelCom\":\"\uc2ec,\ub9ac,\ub300,\uc0ac,\ubaa9,\uc801,\uc751,\ud310,\uacb0,\uc815,\uc2e0,\uacbd\" }");
      appendValue("{\"game\":1, \"stage\":169, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\uae30\", \"wordCom\":\"\uc790\uc11c\uc804,\uc804\uc790\ub825,\ubc1c\uc804\uc18c,\uc804\ub4f1,\ucf00\uc774\ube14\", \"panelCom\":\"\uc804,\uae30,\uc704,\uc778,\ubc88,\uac1c,\uc218,\ub825,\ud654,\uc800,\ud56d,\uc791\" }");
      appendValue("{\"game\":1, \"stage\":170, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub9c8\uc744\", \"wordCom\":\"\uc720\uc9c0,\ubbfc\uc18d\ucd0c,\ucd0c\ub77d,\uc9c0\uba85,\ud5a5\ucd0c\", \"panelCom\":\"\ub9c8,\uc744,\uc2dc,\uace8,\uc9c0,\uc5ed,\uc5b8,\ub355,\uae30,\ub984,\ubbfc,\uc18d\" }");
      appendValue("{\"game\":1, \"stage\":171, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc778\ud130\ub137\", \"wordCom\":\"\uc544\uc774\ub514,\uc778\uac15,\uac8c\uc2dc\ud310,\ucf58\ud150\uce20,\ub9c1\ud06c\", \"panelCom\":\"\uc778,\ud130,\ub137,\ucef4,\ud4e8,\uc639,\ud1b5,\uc2e0,\uac15,\uc758,\uc2e4,\ub9dd\" }");
      appendValue("{\"game\":1, \"stage\":172, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud30c\ub3d9\", \"wordCom\":\"\uc704\uc0c1,\uc6b8\ub9bc,\uc804\uc790\ud30c,\uc74c\ud30c,\ub9e5\ubc15\", \"panelCom\":\"\uc2dc,\ub3d9,\uc9c4,\uc8fc,\ud30c,\uc804,\uc790,\uc704,\uce58,\uacf5,\uae30,\ub9e5\" }");
      appendValue("{\"game\":1, \"stage\":173, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c0\ubc29\", \"wordCom\":\"\uac04\uacbd\ud654,\uc0ac\ud22c\ub9ac,\uc0c1\uacbd,\uaca9\uc9c0,\ub77c\ub4dc\", \"panelCom\":\"\uc9c0,\ubc29,\ub9c8,\uc744,\uc11c,\uc6b8,\ub3fc,\uc18c,\uadfc,\uc721,\uac04,\uc5fc\" }");
      appendValue("{\"game\":1, \"stage\":174, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3d9\uc791\", \"wordCom\":\"\uadf9\ub3d9,\uba85\ub839\uc5b4,\uac01\ubcf8,\ud589\ub3d9,\ud488\uc0c8,\", \"panelCom\":\"\ub3d9,\uc791,\uc601,\ud654,\ud0dc,\uad8c,\uc5f0,\uadf9,\uc7a5,\uba74,\uc0b0,\uae30\" }");
      appendValue("{\"game\":1, \"stage\":175, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc7a5\uce58\", \"wordCom\":\"\ub2e8\ub9d0\uae30,\ub0b4\ube44\uac8c\uc774\uc158,\ud504\ub9b0\ud130,\ud50c\ub7ec\uadf8,\uc18d\ub3c4\uacc4\", \"panelCom\":\"\uc7a5,\uce58,\uc704,\uae30,\uc5b5,\ubd80,\uc18d,\ub3c4,\uc6b4,\uc804,\uc778,\uc1c4\" }");
      appendValue("{\"game\":1, \"stage\":176, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc2e0\ud654\", \"wordCom\":\"\ub2e8\uad70,\ubcc4\uc790\ub9ac,\uc804\ub798\ub3d9\ud654,\uc81c\uc6b0\uc2a4,\ubd88\uc0ac\uc870\", \"panelCom\":\"\uc2e0,\ud654,\ub3d9,\ub85c,\ub9c8,\uc804,\uc124,\ubbfc,\uc871,\ucc9c,\uc9c0,\uc5ed\" }");
      appendValue("{\"game\":1, \"stage\":177, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac10\ub3c5\", \"wordCom\":\"\uc0ac\uc7a5,\ucd1d\uc7ac,\ube44\uc20d,\ucd1d\uc7a5,\ucee4\ub2dd\", \"panelCom\":\"\uac10,\ub3c5,\ub300,\ud45c,\uc2dc,\ud5d8,\uad00,\ub9ac,\uacb0,\uc7ac,\ud559,\uc0dd\" }");
      appendValue("{\"game\":1, \"stage\":178, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc131\uacf5\", \"wordCom\":\"\ub4dd\uc2e4,\ub300\ub9ac\ub9cc\uc871,\uc720\ud6a8,\ud6a8\uc728,\uad74\uae30\", \"panelCom\":\"\uc131,\uacf5,\uc2e4,\ud328,\ubaa9,\uc801,\ud310,\uc815,\ud655,\uc218,\ud589,\uaca9\" }");
      appendValue("{\"game\":1, \"stage\":179, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc624\ub9ac\", \"wordCom\":\"\uc77c\uc0ac,\uae43\ubc1c,\uae30\ub7ec\uae30,\ud328\ub529,\ubb3c\uac08\ud034\", \"panelCom\":\"\uc624,\ub9ac,\uae43,\ub300,\ud5e4,\uc5c4,\ucca0,\uc0c8,\uac70,\ucc9c,\uc810,\ud37c\" }");
      appendValue("{\"game\":1, \"stage\":180, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb38\uc81c\", \"wordCom\":\"\uc0c1\ub2f4,\ub2f5\uc548\uc9c0,\ud480\uc774,\ub300\ub2f5,\uc219\uc81c\", \"panelCom\":\"\ubb38,\uc81c,\uc885,\uc774,\uc9c8,\ud574,\uacb0,\uba85,\uc815,\ub2f5,\uacfc,\uc0dd\" }");
      appendValue("{\"game\":1, \"stage\":181, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc785\", \"wordCom\":\"\uc18c\ub4dd,\uc785\ucd9c,\uac00\uacc4\ubd80,\uc5ed\ubb34\uc5ed,\uacb0\uc190\", \"panelCom\":\"\uc218,\uc785,\uc9c0,\ucd9c,\ubb34,\uc5ed,\ud751,\uc790,\uc801,\uc7a5,\ubd80,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":182, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb34\uae30\", \"wordCom\":\"\ud654\ub825,\ube44\ubb34\uc7a5,\ucd1d\uae30,\ubc29\ud328,\uac00\uc2a4,\", \"panelCom\":\"\ubb34,\uae30,\uc9c0,\ub300,\uc704,\ub825,\uccb4,\uad70,\uc7a5,\ube44,\uc804,\uc7c1\" }");
      appendValue("{\"game\":1, \"stage\":183, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub0a0\uc528\", \"wordCom\":\"\uc120\uc778\uc7a5,\ud55c\ub7ad,\ud55c\ucc9c,\uc2dc\uc808,\ub3d9\uc77c\", \"panelCom\":\"\ub0a0,\uc528,\uc9dc,\uc120,\uace0,\uc628,\uc2b5,\ud55c,\uac00,\ubb44,\uaca8,\uc6b8\" }");
      appendValue("{\"game\":1, \"stage\":184, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ucc99\ucd94\", \"wordCom\":\"\ubb3c\uace0\uae30,\uace8\ubc18,\ub291\uace8,\ub098\uc774\ud14c,\ub1cc\uc2e0\uacbd\", \"panelCom\":\"\ucc99,\ucd94,\ubaa9,\ubf08,\ube44,\ub298,\uadd3,\ub3cc,\uae30,\ub465,\ud749,\uace8\" }");
      appendValue("{\"game\":1, \"stage\":185, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c8\ub7c9\", \"wordCom\":\"\ub9cc\uc720\uc778\ub825,\ube44\uc911,\ubb3c\uc9c8,\uc9c8\uc810,\uc778\ub825\", \"panelCom\":\"\uc9c8,\ub7c9,\ubb34,\uac8c,\ubb3c,\ube44,\uc728,\uccb4,\ubd80,\ud53c,\uc2e4,\ucc9c\" }");
      appendValue("{\"game\":1, \"stage\":186, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\uc5c5\", \"wordCom\":\"\uc790\uc2b5,\ubc29\ud559,\ud559\ub144,\uacb0\uacfc,\uace0\ub4f1\ud559\uad50\", \"panelCom\":\"\uc218,\uc5c5,\ud559,\uad50,\uc0dd,\uacfc,\ubaa9,\uac15,\uc758,\uac1c,\uae30,\ub144\" }");
      appendValue("{\"game\":1, \"stage\":187, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\uade0\", \"wordCom\":\"\ubc1c\ud6a8,\uc5fc\ubcd1,\uba78\uade0,\uc0b4\uade0,\uc218\uc9c8\", \"panelCom\":\"\uc138,\uade0,\uc57d,\ud488,\uc804,\uc5fc,\ubcd1,\uc6d0,\ubc30,\uc591,\ubbf8,\uc0dd\" }");
      appendValue("{\"game\":1, \"stage\":188, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubaa9\ud45c\", \"wordCom\":\"\ubc29\ud5a5,\uacfc\ub141,\ud589\ubcf4,\ucd94\uc9c4\ub825,\ubbf8\uc158\", \"panelCom\":\"\ubaa9,\ud45c,\uacfc,\uc81c,\ud6c8,\ub828,\uc870,\uc900,\uc801,\uc911,\ud401,\uae30\" }");
      appendValue("{\"game\":1, \"stage\":189, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc99d\uae30\", \"wordCom\":\"\uae30\uad00,\uae30\ub825,\uae30\uc801,\uae30\uad00\uc0ac,\ubcf4\uc77c\ub7ec\", \"panelCom\":\"\uc99d,\uae30,\uacbd,\uc801,\uace0,\uc555,\uc628,\uc218,\ub09c,\ubc29,\ucc28,\uc5f0\" }");
      appendValue("{\"game\":1, \"stage\":190, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub85c\ub9c8\", \"wordCom\":\"\ubb38\uc790,\uace0\uc804,\uc2a4\ud30c\ub974\ud0c0,\uc591\uc790,\uc81c\uc6b0\uc2a4\", \"panelCom\":\"\ub85c,\ub9c8,\uc911,\uc138,\uadf8,\ub9ac,\uc2a4,\uad50,\ud669,\uc2e0,\ud654,\uc81c\" }");
      appendValue("{\"game\":1, \"stage\":191, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uaca9\uc2dd\", \"wordCom\":\"\uaca9\uc870,\uc591\uc2dd,\uc2e4\uaca9,\ud30c\uaca9,\uaddc\uaca9,\", \"panelCom\":\"\uaca9,\uc2dd,\uc6b4,\uce58,\uaddc,\uc815,\ubc95,\ub960,\uc758,\uc870,\uac74,\ubc29\" }");
      appendValue("{\"game\":1, \"stage\":192, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\ub7c9\", \"wordCom\":\"\uccb4\uc99d,\ub300\ub7c9,\ubab0\uc218,\uac80\uc218,\ub2e8\uc704\", \"panelCom\":\"\uc218,\ub7c9,\uc99d,\uac00,\ubd84,\uaddc,\uaca9,\ud488,\uc9c8,\ubb34,\uac8c,\uacc4\" }");
      appendValue("{\"game\":1, \"stage\":193, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub300\ub9ac\", \"wordCom\":\"\uc124\uc695,\ub300\ucd9c,\ub300\uad00,\ube0c\ub85c\ucee4,\ubd80\ud68c\uc7a5\", \"panelCom\":\"\ub300,\ub9ac,\ucd9c,\uc11d,\ud68c,\uc7a5,\uc124,\uacc4,\ubcbc,\uc2ac,\uad00,\uc9c1\" }");
      appendValue("{\"game\":1, \"stage\":194, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud615\uc81c\", \"wordCom\":\"\uc774\ubaa8,\ub3c5\uc790,\uc870\uce74,\uc624\ube60,\uc81c\uc218\", \"panelCom\":\"\ud615,\uc81c,\ub0a8,\ub9e4,\ubd80,\ubaa8,\uc790,\uc0ac,\ucd0c,\ub3d9,\uc0dd,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":195, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc870\uac74\", \"wordCom\":\"\ub2e8\uc11c,\ud569\uaca9,\uc801\ud569,\ud658\uacbd,\uc694\uac74\", \"panelCom\":\"\uc870,\uac74,\uc0c1,\ud669,\ubb38,\uc11c,\uac80,\uc0ac,\uc601,\ud5a5,\ud615,\uc2dd\" }");
      appendValue("{\"game\":1, \"stage\":196, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubb3c\uc9c8\", \"wordCom\":\"\ud654\ud559,\ud63c\ud569,\uc6a9\uc81c,\ubcc0\uc9c8,\ub3c5\ubb3c\", \"panelCom\":\"\ubb3c,\uc9c8,\ubd84,\ud574,\uc6a9,\ub9e4,\ubb34,\uae30,\uacb0,\ud569,\uc131,\uc815\" }");
      appendValue("{\"game\":1, \"stage\":197, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\ud3ec\", \"wordCom\":\"\ub2e8\ubc31\uc9c8,\ud3ec\uc790,\ud608\uad6c,\ub09c\uc790,\ud658\ub300\", \"panelCom\":\"\uc138,\ud3ec,\uac1c,\uccb4,\uc815,\uc790,\ubd84,\uc5f4,\ud608,\uc7a5,\ubc1c,\uc544\" }");
      appendValue("{\"game\":1, \"stage\":198, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc774\ub860\", \"wordCom\":\"\ud559\uc124,\uc8fc\uc758,\uc2e4\uc2b5,\ud559\uc220,\uc751\uc6a9\", \"panelCom\":\"\uc774,\ub860,\ud559,\ubb38,\uc801,\uc6a9,\ud604,\uc0c1,\ubc95,\uce59,\uaddc,\uc815\" }");
      appendValue("{\"game\":1, \"stage\":199, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac04\uaca9\", \"wordCom\":\"\uc74c\uc815,\uaca9\uc790,\ucc28\uc120,\uce78\ub9c9\uc774,\ubc30\uce58\", \"panelCom\":\"\uac04,\uaca9,\ubd84,\ub9ac,\uc9c1,\uac01,\ub192,\uc774,\uad6c,\uc870,\ucc28,\ub840\" }");
      appendValue("{\"game\":1, \"stage\":200, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubcf4\uad00\", \"wordCom\":\"\uac04\uc218,\uc555\uc218,\uae08\uace0,\ucc3d\uace0,\uace1\uac04\", \"panelCom\":\"\ubcf4,\uad00,\ud638,\uace1,\uc2dd,\ub7c9,\ub3c4,\ub09c,\uadc0,\uc911,\uc800,\uc7a5\" }");
      appendValue("{\"game\":1, \"stage\":201, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc138\uc0c1\", \"wordCom\":\"\ubc1c\ud45c,\uad11\uace0,\uc804\uc0dd,\ud3c9\uc0dd,\uae08\uc138\", \"panelCom\":\"\uc138,\uc0c1,\uacb0,\uacfc,\uacbd,\ud5d8,\uc774,\uc2b9,\uc800,\uc0dd,\uc560,\uc0bc\" }");
      appendValue("{\"game\":1, \"stage\":202, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc874\uc7ac\", \"wordCom\":\"\ub3c5\ub9bd,\uc758\uc874,\uc720\uc2e0,\uae30\uc874,\ud504\ub77c\uc774\ub4dc\", \"panelCom\":\"\uc874,\uc7ac,\ub3c5,\uc790,\uc758,\uc9c0,\uac00,\uce58,\ubbff,\uc74c,\ub9cc,\uc871\" }");
      appendValue("{\"game\":1, \"stage\":203, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc81c\uac70\", \"wordCom\":\"\ucca0\uc81c,\uc138\ucc99,\ud0c8\uc218,\uc81c\uc2b5\uae30,\uc219\uccad\", \"panelCom\":\"\uc81c,\uac70,\uacb0,\uc815,\ucc98,\ub2e8,\ud761,\uc218,\uc751,\ucd95,\uc2b5,\uae30\" }");
      appendValue("{\"game\":1, \"stage\":204, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub0b4\uc7a5\", \"wordCom\":\"\ub0b4\uacfc,\ubcf5\ub9c9,\uace0\uc9c0,\uad6c\uc7a5,\uc7a5\ub3c5\", \"panelCom\":\"\ub0b4,\uc7a5,\ubcd1,\uc6d0,\ubcf5,\uac15,\uba85,\ud0dc,\ub300,\ubcc0,\uac04,\ub41c\" }");
      appendValue("{\"game\":1, \"stage\":205, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uae30\uc5b5\", \"wordCom\":\"\uc1a1\uae30,\uac01\uc778,\uc785\ub825,\uae30\ub150\uc77c,\ub450\ub1cc\", \"panelCom\":\"\uae30,\uc5b5,\uc554,\ubb38,\uc790,\uc22b,\ucd95,\ud558,\ub300,\ub1cc,\uc18c,\uc801\" }");
      appendValue("{\"game\":1, \"stage\":206, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0ac\ubc95\", \"wordCom\":\"\ubbfc\uc0ac,\ubc95\uc6d0,\ubc95\uc815,\uace0\uc2dc\uc6d0,\uc9d1\ud589\", \"panelCom\":\"\uc0ac,\ubc95,\uc785,\ub960,\uacbd,\ucc30,\uad6d,\uac00,\uad8c,\ub9ac,\ub3c5,\uc11c\" }");
      appendValue("{\"game\":1, \"stage\":207, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc218\ub808\", \"wordCom\":\"\uc655\uac00,\uc120\uac70,\uc218\uac70,\uc778\ub825\uac70,\ub9c8\ucc28\", \"panelCom\":\"\uc218,\ub808,\uc784,\uae08,\uc190,\uc120,\ubc15,\ubc14,\ud034,\ubb3c,\uac74,\uc220\" }");
      appendValue("{\"game\":1, \"stage\":208, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud30c\uc77c\", \"wordCom\":\"\ub4dc\ub77c\uc774\ubc84,\ucfe0\ud0a4,\ubaa9\ub85d,\ub9c1\ud06c,\uc0d8\ud50c\", \"panelCom\":\"\ud30c,\uc77c,\uace8,\ud504,\uacfc,\uc790,\ud558,\ub4dc,\uc74c,\uc545,\uc791,\uc5c5\" }");
      appendValue("{\"game\":1, \"stage\":209, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub3c4\uc790\uae30\", \"wordCom\":\"\ub3c4\uc81c,\uc801\ud1a0,\uc999\uc720,\ubd80\ucc44,\ub3c4\ud0dc\", \"panelCom\":\"\ub3c4,\uc790,\uae30,\uac00,\ub9c8,\uc1a5,\ud669,\ud1a0,\ud45c,\uc591,\uc7bf,\ubb3c\" }");
      appendValue("{\"game\":1, \"stage\":210, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac10\uac01\", \"wordCom\":\"\ub354\ub4ec\uc774,\uc74c\uce58,\ub9c8\ube44,\uccb4\uac10,\ub454\uac10\", \"panelCom\":\"\uac10,\uac01,\uc9c0,\ubc15,\uc790,\uc721,\uc2e0,\uacbd,\ud6c4,\ucd09,\uce58,\ubab8\" }");
      appendValue("{\"game\":1, \"stage\":211, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacbd\uae30\", \"wordCom\":\"\ud0c0\uc784,\ud558\ud0a4,\uc721\uc0c1,\ucd9c\uc804,\uc900\ube44\uc6b4\ub3d9\", \"panelCom\":\"\uacbd,\uae30,\uc2a4,\ud3ec,\uce20,\uc911,\uacc4,\uc62c,\ub9bc,\ud53d,\uc6d4,\ub4dc\" }");
      appendValue("{\"game\":1, \"stage\":212, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacbd\uc7c1\", \"wordCom\":\"\uc2a4\ud30c\uc774,\uacbd\ub9e4,\uc0c1\ud45c,\ub3c5\uc810,\uce74\ub974\ud154\", \"panelCom\":\"\uacbd,\uc7c1,\uacf5,\uc815,\uac70,\ub798,\uc704,\uc6d0,\ud68c,\uc0ac,\uc5c5,\uc790\" }");
      appendValue("{\"game\":1, \"stage\":213, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud638\ud761\", \"wordCom\":\"\uac00\uc2b4,\ubd80\ub808,\ub3d9\ubb3c,\uc228\uc26c\uae30,\uc2dd\ubb3c\uc778\uac04\", \"panelCom\":\"\ud638,\ud761,\uc6b4,\ub3d9,\uacf5,\uae30,\uc0b0,\uc18c,\ud53c,\ud1a4,\uce58,\ub4dc\" }");
      appendValue("{\"game\":1, \"stage\":214, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\uc0c1\", \"wordCom\":\"\uc815\ub9e5,\uc900\ube44\uc131,\ube48\ud608,\uccb4\uc628,\ubc14\uc774\ub7ec\uc2a4\", \"panelCom\":\"\uc815,\uc0c1,\uc704,\ud5d8,\uc774,\ubcc0,\uc885,\ube44,\uc2dd,\ubd80,\uc801,\uc808\" }");
      appendValue("{\"game\":1, \"stage\":215, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc6b0\uc720\", \"wordCom\":\"\ud06c\ub9bc,\ucf00\uc774\ud06c,\uc2dc\ub9ac\uc5bc,\uce58\uc988,\ub099\ub18d\", \"panelCom\":\"\uc6b0,\uc720,\uc88b,\uc544,\uc8fc,\uc138,\uc694,\ub2e4,\ucf5c,\ub77c,\uc0ac,\uc774\" }");
      appendValue("{\"game\":1, \"stage\":216, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc758\uc0ac\", \"wordCom\":\"\uadf8\ub8e8,\uc758\ubb34,\uac04\ud638\uc0ac,\uc9c4\ucc30,\uc120\uc758\", \"panelCom\":\"\uc758,\uc0ac,\uacb0,\uac80,\uc9c4,\uad8c,\ub9ac,\uac74,\uac15,\ubcd1,\uc6d0,\uac00\" }");
      appendValue("{\"game\":1, \"stage\":217, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc791\uc6a9\", \"wordCom\":\"\ubcc0\uc555\uae30,\uc790\uae30\uc7a5,\uc591\ub825,\ud761\uc218,\ud6a8\ub825\", \"panelCom\":\"\uc791,\uc6a9,\ud798,\uc911,\ub825,\uc774,\ub3d9,\uc804,\uae30,\uc11c,\ubb3c,\uccb4\" }");
      appendValue("{\"game\":1, \"stage\":218, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud3b8\uc9c0\", \"wordCom\":\"\ub2e8\uc804,\uc218\uc0ac,\uc0ac\uc2e0,\ubaa8\uc11c,\uae30\ud589\ubb38\", \"panelCom\":\"\ud3b8,\uc9c0,\uae00,\ubb38,\uc11c,\uae30,\ub85d,\uc870,\uc120,\uc528,\uc7a5,\uc218\" }");
      appendValue("{\"game\":1, \"stage\":219, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubaa8\ub798\", \"wordCom\":\"\uaf43\uac8c,\uc0ac\uc5f0,\uac15\uc0ac,\uc0b4\uc0ac,\uc815\uc8fc\", \"panelCom\":\"\ubaa8,\ub798,\uac8c,\ud574,\uc0b0,\ubb3c,\uace0,\uae30,\ubc14,\ub2e4,\ubc29,\uac11\" }");
      appendValue("{\"game\":1, \"stage\":220, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc0b0\uc5c5\", \"wordCom\":\"\uc81c\uc8fc\ub3c4,\uac1c\ubc1c,\uacf5\uc5c5,\uc5c5\uc0ac,\uc5c5\uacc4\", \"panelCom\":\"\uc0b0,\uc5c5,\uae30,\uc5ec,\ud589,\uc77c,\uc790,\ub9ac,\uc0ac,\uacf5,\uc7a5,\ud68c\" }");
      appendValue("{\"game\":1, \"stage\":221, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc804\uc2dc\", \"wordCom\":\"\ubcf5\uc6d0,\ubbf8\uc220\uad00,\ubbfc\uc18d\ucd0c,\ud559\uc608\ud68c,\ubd09\uc1c4\", \"panelCom\":\"\uc804,\uc2dc,\uad00,\ub78c,\ubc1c,\ud45c,\ubcf8,\ucde8,\uad6c,\uacbd,\uc6d0,\ubcf5\" }");
      appendValue("{\"game\":1, \"stage\":222, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac74\ucd95\", \"wordCom\":\"\ub514\uc790\uc778,\ubaa8\ub4c8,\ub9d0\ub69d,\uae30\uc640,\uac70\uc911\uae30\", \"panelCom\":\"\uac74,\ucd95,\ubb3c,\uacf5,\uc0ac,\uc124,\uacc4,\uc5c5,\uae30,\uc9d1,\ud55c,\uc625\" }");
      appendValue("{\"game\":1, \"stage\":223, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc11d\ud0c4\", \"wordCom\":\"\ud0c4\uc0b0,\uad11\ubb3c,\ud654\ub825\ubc1c\uc804\uc18c,\ud0c4\uc18c,\ub3c4\uc2dc\uac00\uc2a4\", \"panelCom\":\"\uc11d,\ud0c4,\uc720,\uad11,\uc0b0,\uc5f0,\uae30,\uc220,\uc5d0,\ub108,\uc6d0,\uc18c\" }");
      appendValue("{\"game\":1, \"stage\":224, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc778\ub3c4\", \"wordCom\":\"\uc11c\uc720\uae30,\uac04\ub514,\uce74\ub808,\ub77c\ud2f4,\uc720\ub2c8\ucf58\", \"panelCom\":\"\uc778,\ub3c4,\uc720,\ub7fd,\uc544,\uc2dc,\ubb38,\ud654,\ubb3c,\uc2e0,\uc5ed,\uc0ac\" }");
      appendValue("{\"game\":1, \"stage\":225, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ud559\uc2dd\", \"wordCom\":\"\ube0c\ub808\uc778,\uad70\uc790,\ud559\uacc4,\uc720\uc2dd,\uc11d\ud559\", \"panelCom\":\"\ud559,\uc2dd,\uc790,\uacf5,\ubd80,\uc720,\uc5ed,\uc0ac,\ub450,\ub1cc,\uba38,\ub9ac\" }");
      appendValue("{\"game\":1, \"stage\":226, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc790\ub8cc\", \"wordCom\":\"\ub3c4\uc11c\uad00,\uc18c\uc2a4,\uc218\uc9d1,\uadf8\ub798\ud504,\ub3c4\ud45c\", \"panelCom\":\"\uc790,\ub8cc,\uc815,\ubcf4,\uac80,\uc0c9,\ud0d0,\uad6c,\uae30,\ub85d,\ub3c4,\uc11c\" }");
      appendValue("{\"game\":1, \"stage\":227, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc815\ub9ac\", \"wordCom\":\"\uc124\uac70\uc9c0,\ucc98\ub9ac,\ud3b8\ucc2c,\uce74\ub4dc,\ucc28\ud2b8\", \"panelCom\":\"\uc815,\ub9ac,\ubaa9,\ub85d,\ub3c8,\ucc28,\ud2b8,\uae00,\uc528,\ucc45,\uc694,\uc57d\" }");
      appendValue("{\"game\":1, \"stage\":228, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uac74\uc870\", \"wordCom\":\"\ud53c\ub77c\ubbf8\ub4dc,\ub099\uc5fd,\ubbf8\ub77c,\uac74\uc0c8\uc6b0,\uc120\uac70\", \"panelCom\":\"\uac74,\uc870,\ucd95,\uc18c,\ud22c,\ud45c,\uae30,\ucd9c,\ubcf4,\uad00,\ub2e8,\ud48d\" }");
      appendValue("{\"game\":1, \"stage\":229, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc131\uba85\", \"wordCom\":\"\ubb18\ube44,\uba85\ubd80,\uc131\ud568,\uba85\ud568,\uc774\ub984\ud45c\", \"panelCom\":\"\uc131,\uba85,\ud45c,\uc774,\ub984,\uc885,\uc0ac,\ub78c,\ub2e8,\ucd9c,\uc11d,\uacb0\" }");
      appendValue("{\"game\":1, \"stage\":230, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uacc4\uc57d\", \"wordCom\":\"\uc624\ud53c,\uc804\uc138,\uc608\uc57d,\uccad\uc57d,\ub178\ub3d9\uc790\", \"panelCom\":\"\uacc4,\uc57d,\uc815,\uc9d1,\uc18d,\uc138,\uae08,\uad6d,\uac00,\uc77c,\uadfc,\ubb34\" }");
      appendValue("{\"game\":1, \"stage\":231, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc18\ucc2c\", \"wordCom\":\"\uae40\ubc25,\uc624\uc774,\uac74\ubc18,\ubb34\ucc44,\uc790\ubc18\", \"panelCom\":\"\ubc18,\ucc2c,\uc74c,\uc2dd,\ubc25,\uc0ac,\uc694,\ub9ac,\ucc44,\uc18c,\uc7ac,\ub8cc\" }");
      appendValue("{\"game\":1, \"stage\":232, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc720\ud615\", \"wordCom\":\"\uce58\uc6b0,\ud328\ud134,\ud608\uc561\ud615,\uc774\uc0c1\ud615,\uc2e0\ud615\", \"panelCom\":\"\uc720,\ud615,\uc7a5,\uc560,\uc778,\uac04,\uc0ac,\ub78c,\uc885,\ub958,\ubd84,\ub9ac\" }");
      appendValue("{\"game\":1, \"stage\":233, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c1\uc811\", \"wordCom\":\"\ud0dd\ubc30,\ub2f9\uc0ac\uc790,\uac04\uc12d,\uccb4\ud5d8,\uc9c1\ub958\", \"panelCom\":\"\uc9c1,\uc811,\uac04,\uc2e4,\uc81c,\ubc30,\ub2ec,\uc2e0,\uc18d,\ub3c4,\uae30,\uc220\" }");
      appendValue("{\"game\":1, \"stage\":234, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc99d\uc0c1\", \"wordCom\":\"\ube44\ud0c0\ubbfc,\uae30\uce68,\uc2dd\uc911\ub3c5,\uc0c9\ub9f9,\uc9c4\ucc30\", \"panelCom\":\"\uc99d,\uc0c1,\ubcd1,\ud1b5,\uc885,\uc644,\ud654,\uc57d,\uce58,\ub8cc,\uc81c,\uc870\" }");
      appendValue("{\"game\":1, \"stage\":235, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c0\uc18d\", \"wordCom\":\"\uc0ac\uc5c5,\uc5f0\uc18d,\ud2b8\ub77c\uc6b0\ub9c8,\uc2a4\ud2b8\ub808\uc2a4,\ud559\uc2b5\", \"panelCom\":\"\uc9c0,\uc18d,\ub098,\uc068,\uae30,\uc5b5,\uc77c,\ud30c,\uc2e4,\uc5c5,\ub300,\ud559\" }");
      appendValue("{\"game\":1, \"stage\":236, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubaa8\uc74c\", \"wordCom\":\"\uc704\ud0a4,\uc9d1\uad11,\uc218\uc9d1,\uc2a4\ud06c\ub7a9,\uc9d1\uc911\", \"panelCom\":\"\ubaa8,\uc74c,\uc9d1,\uc815,\ubcf4,\uc218,\uac80,\uc0c9,\uc0ac,\uc804,\uba54,\uc9c0\" }");
      appendValue("{\"game\":1, \"stage\":237, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc9c1\uc5c5\", \"wordCom\":\"\ub300\uc7a5,\ucde8\uc9c1,\ub18d\ubd80,\uc810\uc7c1\uc774,\ucd9c\uc2e0\", \"panelCom\":\"\uc9c1,\uc5c5,\uc2e4,\uc77c,\uc790,\ub9ac,\uc18c,\ub4dd,\ub3c8,\ubc8c,\uc774,\uace0\" }");
      appendValue("{\"game\":1, \"stage\":238, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ub098\uc774\", \"wordCom\":\"\uac78\uadf8\ub8f9,\uc120\ubc30,\uc544\uae30,\uc120\uc0dd\ub2d8,\uc544\uc774\", \"panelCom\":\"\ub098,\uc774,\uc5b4,\ub9b0,\ud559,\uad50,\ucd08,\ub4f1,\uc911,\uc218,\uc900,\ucc28\" }");
      appendValue("{\"game\":1, \"stage\":239, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\uc774\uc6a9\", \"wordCom\":\"\ud504\ub85c\uadf8\ub7a8,\ud65c\uc6a9,\uc5ed\uc138\uad8c,\uccb4\uc628\uacc4,\ud574\uc2dc\uacc4\", \"panelCom\":\"\uc774,\uc6a9,\uc57c,\uc678,\uc628,\ub3c4,\ub0a0,\uc528,\uc608,\ubcf4,\uae30,\uc0c1\" }");
      // Last queued row, stage 240, so 240 appendValue calls run in total, one per stage from 1
      // upward.
      appendValue("{\"game\":1, \"stage\":240, \"score\":0, \"rows\":5, \"cols\":5, \"sol\":\"\ubc00\uac00\ub8e8\", \"wordCom\":\"\ucf00\uc774\ud06c,\uc2dd\ube75,\ud30c\uc2a4\ud0c0,\ud53c\uc790,\uad6d\uc218\", \"panelCom\":\"\ubc00,\uac00,\ub8e8,\uc74c,\uc2dd,\ud0c4,\uc218,\ud654,\ubb3c,\ud3ec,\ub3c4,\ub2f9\" }");
      // The method's result is only what flushInsertBuffer returns. Any value returned by the
      // individual appendValue calls is discarded, so a failure tied to one row surfaces here or
      // as an exception, not per line.
      return flushInsertBuffer();
    }

    /**
     * 점수를 갱신한다.
     */
    public boolean updateScore(int id, int score)
    {
      entity.setScore(score);
      entity.reset();
      entity.setId(id);
      return entity.upsert();
    }
    
    public boolean updateSolution(int id, String sol)
    {
      entity.setRegTime(sol);
      entity.reset();
      entity.setId(id);
      return entity.upsert();
    }

    /**
     * Overrides the TableManager hook that supplies the table definition. It builds a GameEntity
     * bound to the inherited dbHelper and keeps it in entity, so the DAO methods reuse this one
     * object as their template. Calling it again replaces the template and drops any columns set
     * on the old one. It returns the same object it stores.
     */
    @Override
    public DbTable createEntity()
    {
      // The DbHelper constructor is the form that ties the template to the database. The
      // no-argument and cursor forms are used for plain row objects instead.
      entity = new GameEntity(dbHelper);
      return entity;
    }

    /**
     * Primary-key existence check: reset, set id, and test whether findFirst returns a row. For
     * example, hasId(3) is true exactly when some stored row has id 3. Afterwards the template
     * holds that id alone, and a later insertWithRegTime without a reset will carry it.
     */
    public boolean hasId(int id)
    {
      entity.reset();
      entity.setId(id);  
      // Only whether findFirst returns null matters. The row it finds is neither cast nor kept.
      return entity.findFirst() != null;
    }
    
    /**
     * Adds a state column to the existing table through a raw statement rather than through the
     * entity. The new column is INTEGER with default 0, so rows already stored read 0 for it. The
     * state column is not in getCreateSql or getColumns, so GameEntity's getters and setters never
     * read or write it.
     */
    public void addStateColumn(Context context)
    {
      // Runs on the database from dbHelper. SQLite rejects adding a column that already exists,
      // and execSQL then throws SQLException. A second call on the same database therefore fails,
      // so the caller must make sure this runs only once per database.
      dbHelper.getDatabase().execSQL("ALTER TABLE "+ entity.getTableName()+" ADD COLUMN state INTEGER DEFAULT 0 ");
    }

    /**
     * Same reset-set-find pattern as findLevel, keyed on the primary key instead of game and
     * stage. It returns null when no row has that id, because a null cast passes through.
     */
    public GameEntity findById(int id)
    {
      entity.reset();
      entity.setId(id);
      // The template keeps this id after the call, so the next method that skips reset, such as
      // listAll or insertWithRegTime, still sees it.
      return entity.castToEntity(entity.findFirst());
    }

    /**
     * Turns one ContentValues object into a typed record through the inherited fromValues. The
     * cast holds only if fromValues returns a GameEntity; any other DbTable throws
     * ClassCastException in castToEntity.
     */
    public GameEntity toRecord(ContentValues values)
    {
      return entity.castToEntity(entity.fromValues(values));
    }
    
    /**
     * Runs selectAll without a reset, so it works on the template exactly as earlier calls left
     * it. After listByGame(1), for example, the template still holds game 1. Any criteria
     * selectAll takes from the template are the ones from that last call. getAll's SQL ignores the
     * template completely.
     */
    public ArrayList<GameEntity> listAll(){
      return entity.toEntities(entity.selectAll());
    }

    /**
     * Return types is ArrayList.
     */
    public ArrayList<GameEntity> toRecords(ArrayList<ContentValues> contentValsaes)
    {
      // Builds a new list, so a caller may change the result without touching the input list.
      ArrayList<GameEntity> list = new ArrayList<GameEntity>();
      // A null input returns an empty list instead of null, so callers can iterate the result
      // without a null check.
      if (contentValsaes == null)  return list;
      int size = contentValsaes.size();
      // Indexed loop over the input size. Output order matches input order: element i of the
      // result comes from element i of the input.
      for (int i=0;i<size;i++)
      {
        // Each element goes to toRecord unchecked. A null element inside the list is handed on as
        // it is, with no filtering here.
        list.add( toRecord(contentValsaes.get(i)) );
      }

      return list;
    }
  }
  
  /**
   * Defines the stage table and carries one of its rows. Each column has a Java field plus a copy
   * that NoticeRecord stores under the column's name. Setters write both; getters refresh the
   * field from readInt or readString and return it. The CREATE SQL, index statements, table name
   * and column list are overrides supplied to the framework classes this extends.
   */
  public static class GameEntity extends NoticeRecord
  {
    private static final long VERSION_UID = 1L;
    
    /**
     * Local copies of the columns with the same names. They stay in step with the stored values
     * only through the getters and setters below, so reading a field directly can give an older
     * value than the stored one.
     */
    private int game   ;
    private int stage  ;
    private int score  ;
    /**
     * Every seeded stage stores 5 for both rows and cols. The create SQL gives both a default of 0
     * when an insert leaves them out.
     */
    private int rows;
    private int cols;
    /**
     * Text column. Its values repeat between seeded stages, so it is not a key.
     */
    private String sol;
    /**
     * wordCom and panelCom each hold a whole comma-separated list as one TEXT value. Nothing in
     * this class splits them, so any code that needs the items has to split the commas itself.
     */
    private String wordCom ;
    private String panelCom;   
   
    
    /**
     * Hands straight to the NoticeRecord no-argument constructor and sets no columns itself.
     */
    public GameEntity()
    {
      super();
    }
    /**
     * The auto flag goes to NoticeRecord unchanged. This class never reads it.
     */
    public GameEntity(boolean auto)
    {
      super(auto);
    }
    /**
     * The form createEntity uses to build the DAO's query template bound to a database helper.
     */
    public GameEntity(DbHelper dbHelper)
    {
      super(dbHelper);
    }
    
    /**
     * The form fromCursor uses. The cursor goes to NoticeRecord, and the column values the getters
     * later return are taken from there.
     */
    public GameEntity(Cursor cursor)
    {
      super(cursor);
    }
    
    /**
     * Plain downcast with no type check. Null comes back as null, and any DbTable that is not a
     * GameEntity throws ClassCastException. findLevel, findById and toRecord all depend on this
     * behaviour.
     */
    public GameEntity castToEntity(DbTable dbTable)
    {
      return (GameEntity)dbTable;
    }
    
    /**
     * Creates a row object from the cursor, then calls each getter and feeds its value to the
     * matching setter, id and regTime included. Each getter refreshes its field through readInt or
     * readString, and each setter writes both the field and the stored value. Afterwards both
     * copies agree for all ten columns named in getColumns.
     */
    @Override
    public DbTable fromCursor(Cursor cursor)
    {
      // Local name shadows the DAO's entity field only in name. This is a new object per row, not
      // the shared template.
      GameEntity entity = new GameEntity(cursor);
      // getId, setId, getRegTime and setRegTime are inherited from NoticeRecord. Only the eight
      // game columns have accessors in this class.
      entity.setId(entity.getId());
      entity.setRegTime(entity.getRegTime());
      entity.setGame(entity.getGame());
      entity.setStage(entity.getStage());
      entity.setScore(entity.getScore());
      entity.setRows(entity.getRows());
      entity.setCols(entity.getCols());
      entity.setSol(entity.getSol());
      entity.setWordCom(entity.getWordCom());
      entity.setPanelCom(entity.getPanelCom());
      return entity;
    }
    
    /**
     * Casts each element into a new list that has the same size and order as the input. Every
     * element must be a GameEntity, which fromCursor provides; anything else throws
     * ClassCastException.
     */
    public ArrayList<GameEntity> toEntities(ArrayList<DbTable> dbTables)
    {
      ArrayList<GameEntity> entities = new ArrayList<GameEntity>();
      // A null dbTables throws NullPointerException here, unlike toRecords, which returns an empty
      // list for null input.
      int size = dbTables.size();
      for (int i=0;i<size;i++)
      {
        entities.add((GameEntity) dbTables.get(i));
      }
      return entities;
    }
    
    /**
     * readInt gets the column key and the current field as its second argument, and its result
     * replaces the field before it is returned. The other int getters follow the same steps.
     */
    public int getCols()
    {
      cols = readInt("cols", this.cols);
      return cols;
    }
    
    /**
     * Index on game, the column listByGame sets before selecting. The square brackets quote the
     * index and table names, as SQLite accepts, so names that clash with keywords still parse. The
     * index name comes from the inherited getIndexName1.
     */
    @Override
    public String getIndexSql1()
    {
      return("CREATE INDEX ["+getIndexName1()+"] ON ["+getTableName()+"] ( game )" );
    }

    /**
     * Same read-then-store steps as getCols, for the game column. fromCursor relies on it to pull
     * the value into the field.
     */
    public int getGame()
    {
      game = readInt("game", this.game);
      return game;
    }

    /**
     * Index on stage, the second key findLevel sets alongside game.
     */
    @Override
    public String getIndexSql2()
    {
      return("CREATE INDEX ["+getIndexName2()+"] ON ["+getTableName()+"] ( stage )" );
    }

    /**
     * Same pattern as getCols, but through readString with the current panelCom field as the
     * second argument.
     */
    public String getPanelCom()
    {
      panelCom   = readString("panelCom", this.panelCom);
      return panelCom;
    }

    /**
     * Index on score. No method in this class selects by score.
     */
    @Override
    public String getIndexSql3()
    {
      return("CREATE INDEX ["+getIndexName3()+"] ON ["+getTableName()+"] ( score )" );
    }

    /**
     * The unqualified rows here refers to the same field as this.rows, because no parameter or
     * local shadows it. The behaviour matches the getters that write this.
     */
    public int getRows()
    {
      rows = readInt("rows", rows);
      return rows;
    }

    /**
     * Same read-then-store steps for score. The seed rows all start at 0.
     */
    public int getScore()
    {
      score = readInt("score", score);
      return score;
    }
    
    /**
     * Same pattern through readString for the sol text column.
     */
    public String getSol()
    {
      sol = readString("sol", sol);
      return sol;
    }

    /**
     * Same pattern for stage. The seed data holds 1 to 240 for game 1.
     */
    public int getStage()
    {
      stage = readInt("stage", stage);
      return stage;
    }

    /**
     * Same readString pattern for the comma-separated wordCom list. The value is returned whole,
     * without splitting.
     */
    public String getWordCom()
    {
      wordCom   = readString("wordCom", this.wordCom);
      return wordCom;
    }

    /**
     * Writes the field and then the stored value under the column key, so the field and the stored
     * copy agree. For example, setCols(5) leaves both the field and the stored cols value at 5 for
     * the next getCols call to read.
     */
    public void setCols(int cols)
    {
      this.cols = cols;
      setInt("cols", cols);
    }
    /**
     * Column order here matches getColumns. id INTEGER PRIMARY KEY makes id an alias of SQLite's
     * rowid, so an insert without an id gets the next one assigned. The five integer game columns
     * default to 0 and the three text columns to NULL when an insert leaves them out. No
     * constraint stops two rows from sharing the same game and stage.
     */
    @Override
    public String getCreateSql()
    {
      // Brackets quote every identifier, as the index statements do. The statement has no state
      // column; addStateColumn adds one afterwards with ALTER TABLE.
      String createSql= "CREATE TABLE [" + getTableName()
        +"] ( [id] INTEGER PRIMARY KEY, " 
        +"[regTime] TEXT, " 
        +" [game] INTEGER DEFAULT 0, "
        + "[stage] INTEGER DEFAULT 0, "
        +"[score] INTEGER DEFAULT 0, "
        +"[rows] INTEGER DEFAULT 0, "
        +"[cols] INTEGER DEFAULT 0, "
        +"[sol] TEXT, "
        +"[wordCom] TEXT, "
        +"[panelCom] TEXT)";
      return createSql;
    }

    /**
     * Writes the field and the stored game value. listByGame and findLevel use it to set their
     * match criteria on the template.
     */
    public void setGame(int game)
    {
      this.game = game;
      setInt("game", game);
    }

    /**
     * Fixed name read by getCreateSql, all three index statements, getAll's SELECT and
     * addStateColumn's ALTER TABLE. Changing it points every one of them at a different table, and
     * rows stored under the old name are no longer reached.
     */
    @Override
    public String getTableName()
    {
      return "DGameEty";
    }

    /**
     * Writes both the field and the stored value under the panelCom key. The string is stored
     * whole, commas included.
     */
    public void setPanelCom(String panelCom)
    {
      this.panelCom   = panelCom;
      setString("panelCom", this.panelCom);
    }

    /**
     * Ten names in the same order as the CREATE TABLE columns. The keys used by the getters,
     * setters and the seed JSON are the same spellings, so a renamed column has to change in all
     * of those places together.
     */
    @Override
    public String[] getColumns()
    {
      return new String[]{ "id","regTime","game","stage","score","rows","cols","sol","wordCom","panelCom"};
    }

    /**
     * Field and stored value are both set, as in setCols.
     */
    public void setRows(int rows)
    {
      this.rows = rows;
      setInt("rows", rows);
    }
    
    /**
     * Writes the field and the stored score value under the score key, which the third index
     * covers.
     */
    public void setScore(int score)
    {
      this.score = score;
      setInt("score", score);
    }
    
    /**
     * Both copies of sol are set together, so getSol then reads the same text.
     */
    public void setSol(String sol)
    {
      this.sol = sol;
      setString("sol", this.sol);
    }

    /**
     * Sets both copies of stage. findLevel calls it after setGame, and the reset before them means
     * only these two keys are set.
     */
    public void setStage(int stage)
    {
      this.stage = stage;
      setInt("stage", stage);
    }

    /**
     * Stores the whole comma-separated list under the wordCom key, with no splitting or trimming
     * here.
     */
    public void setWordCom(String wordCom)
    {
      this.wordCom   = wordCom;
      setString("wordCom", this.wordCom);
    }

  }

}
