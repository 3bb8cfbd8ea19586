/*
 * Room DAO for WorkTag rows. The constructor builds an inserter whose insert-or-ignore statement
 * binds the tag and the work spec id. insertTag runs one insert between __db.c() and __db.g(),
 * calling __db.r() only after the insert returns. getTagsByWorkSpecId runs a distinct-tag query
 * for one id and collects column 0 of each row into a list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.h;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao implements TagDao {
  private final h __db;

  private final EntityInserter<WorkTag> __insertionAdapterOfWorkTag;

  public WorkTagDao(final h __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkTag = new EntityInserter<WorkTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(final SqlStatement stmt, final WorkTag value) {
        // Null fields bind as SQL NULL, and because of OR IGNORE a row that conflicts with an
        // existing one is skipped instead of raising an error.
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.workSpecId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void insertTag(final WorkTag tag) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfWorkTag.insert(tag);
      __db.r();
    } finally {
      // g() runs in finally, so it is called even when the insert throws and r() is skipped.
      __db.g();
    }
  }

  @Override
  public List<String> getTagsByWorkSpecId(final String workSpecId) {
    final QueryStatement _statement = QueryStatement.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
    int _argIndex = 1;
    if (workSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workSpecId);
    }
    __db.b();
    final Cursor _cursor = DbQueries.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; no rows gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
