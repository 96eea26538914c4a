/*
 * Keeps favourite items in one SQLite table, one row per Item keyed by its id. addChehiwa and
 * removeChehiwa change single rows and emptyProduct clears the table, each opening and closing the
 * database itself. getChehiwate reloads every row into the public chehiwa vector, which callers
 * read right after the call.
 */
package samo.sms2016.com;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

public class Database extends SQLiteOpenHelper {
	
	public static String DATABASENAME = "favoris";
	Context context;
	public Vector<Item> chehiwa = new Vector<Item>();

	public static String table = "chehiwate";
	public static String id = "id";
	public static String titre = "titre";
	public static String ingredient = "ingredient";
	public static String preparation = "preparation";
	/**
	 * The image column is reached through the literal "image" in the CREATE statement, addChehiwa
	 * and getChehiwate, not through this constant.
	 */
	public static String image = "preparation";

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TABLE = "CREATE TABLE if not exists chehiwate("
				+ id
				+ " TEXT PRIMARY KEY,"
				+ titre
				+ " TEXT ,"
				+ ingredient
				+ " TEXT," + preparation + " TEXT,"
				+ " image"
				+ " TEXT"
				+ ")";
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any change of the version passed to super drops the table and all saved favourites
		// before recreating it empty.
		db.execSQL("DROP TABLE IF EXISTS " + table);
		onCreate(db);
	}

	public Database(Context context) {
		super(context, DATABASENAME, null, 33);
		this.context = context;
	}

	public void addChehiwa(Item ch) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(id, ch.id);
		values.put(titre, ch.titre);
		values.put(ingredient, ch.content_text);
		// The preparation column stores Item.vote and ingredient stores content_text; getChehiwate
		// reads them back into the same fields.
		values.put(preparation, ch.vote);
		values.put("image", ch.image);
		// id is the primary key, so inserting an id already stored fails without throwing: insert
		// returns -1 and the first row stays.
		db.insert(Database.table, null, values);
		db.close();
	}

	public void emptyProduct() {
		try {
			SQLiteDatabase myBase = this.getWritableDatabase();
			myBase.execSQL("delete from chehiwate");
			myBase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeChehiwa(String ids) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String[] whereArgs = new String[1];
			whereArgs[0] = ids;
			// The id is bound as an argument; if no row has it, nothing is deleted.
			db.delete(Database.table, id + "=?", whereArgs);
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public  void getChehiwate() {
		Item ch ;
		chehiwa.removeAllElements();
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor cursor1 = db1.rawQuery("select * from chehiwate", null);
		if (cursor1.getCount() != 0)
			if (cursor1.moveToFirst()) {
				do {
					ch = new Item() ;
					ch.id = cursor1.getString(cursor1.getColumnIndex(Database.id));
					ch.titre = cursor1.getString(cursor1.getColumnIndex(Database.titre));
					ch.content_text = cursor1.getString(cursor1.getColumnIndex(Database.ingredient));
					ch.vote = cursor1.getString(cursor1.getColumnIndex(Database.preparation));
					ch.image = cursor1.getString(cursor1.getColumnIndex("image"));
					chehiwa.add(ch);
				} while (cursor1.moveToNext());
			}
		cursor1.close();
		db1.close();
	}

}
