// Stand-in for the B4A runtime's SQL library: android.database.sqlite with B4A's method names.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String file, boolean createIfNecessary) {
		db = file.equals(":memory:") ? SQLiteDatabase.create(null) : SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READWRITE);
	}
	public boolean IsInitialized() { return db != null && db.isOpen(); }
	public void Close() {
		if (db != null)
			db.close();
		db = null;
	}
	private SQLiteDatabase db() {
		if (db == null)
			throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	public void ExecNonQuery(String sql) { db().execSQL(sql); }
	public void ExecNonQuery2(String sql, List args) {
		Object[] a = args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray();
		db().execSQL(sql, a);
	}
	public Cursor ExecQuery(String sql) { return ExecQuery2(sql, null); }
	public Cursor ExecQuery2(String sql, String[] args) { return db().rawQuery(sql, args); }
	public String ExecQuerySingleResult(String sql) { return ExecQuerySingleResult2(sql, null); }
	public String ExecQuerySingleResult2(String sql, String[] args) {
		Cursor c = db().rawQuery(sql, args);
		try {
			return c.moveToFirst() && c.getColumnCount() > 0 && !c.isNull(0) ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}
	public void BeginTransaction() { db().beginTransaction(); }
	public void TransactionSuccessful() { db().setTransactionSuccessful(); }
	public void EndTransaction() { db().endTransaction(); }

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int p) { getObject().moveToPosition(p); }
		public int getPosition() { return getObject().getPosition(); }
		private int col(String name) { return getObject().getColumnIndexOrThrow(name); }
		public String GetString(String c) { return getObject().getString(col(c)); }
		public int GetInt(String c) { return getObject().getInt(col(c)); }
		public Long GetLong(String c) { return getObject().getLong(col(c)); }
		public double GetDouble(String c) { return getObject().getDouble(col(c)); }
		public void Close() { getObject().close(); }
	}
}
