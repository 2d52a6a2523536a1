/*
 * Implements BaseDao for Feed rows over a Room database. Each write wraps the feed or list in a
 * FeedWriteAction or FeedListWriteAction carrying this DAO and a kind number. The action is run by
 * DBUtil.performSuspending on a write connection inside a transaction. Completed results become
 * Unit, while a suspension marker is passed back unchanged. The insert, delete, update and upsert
 * adapters are public fields built once in the constructor.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.Feed;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class FeedDao implements com.jalrezo.masterapp.data.db.dao.BaseDao {
  /**
   * The database that every write method runs on.
   */
  public final androidx.room.RoomDatabase __db;

  public final FeedInsertAdapter __insertAdapterOfFeed;

  public final MixedEntityDeleteUpdateAdapter __deleteAdapterOfFeed;

  public final FeedUpdateAdapter __updateAdapterOfFeed;

  public final androidx.room.EntityUpsertAdapter __upsertionAdapterOfFeed;

  public FeedDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // The adapters built with 0 serve plain writes, and the ones built with 1 exist only inside
    // the upsert adapter.
    this.__insertAdapterOfFeed = new FeedInsertAdapter(this, 0);
    // EntityDao builds the same class with 0 for devices.
    this.__deleteAdapterOfFeed = new MixedEntityDeleteUpdateAdapter(1);
    this.__updateAdapterOfFeed = new FeedUpdateAdapter(this, 0);
    // Room's upsert inserts first and falls back to the update adapter on a uniqueness conflict.
    this.__upsertionAdapterOfFeed = new androidx.room.EntityUpsertAdapter(new FeedInsertAdapter(this, 1), new FeedUpdateAdapter(this, 1));
  }

  @Override
  public final Object insert(final Object entity, final Continuation $completion) {
    // The parameter is typed Object, so passing anything other than a Feed throws
    // ClassCastException before the database is touched.
    Feed feed = (Feed) entity;
    // Single-feed kinds are 0 for upsert, 1 for insert, 2 for update and 3 for delete. These
    // numbers do not match EntityDao's.
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedWriteAction(this, feed, 1), $completion);
    // COROUTINE_SUSPENDED must be returned as is so the caller's coroutine can resume. Otherwise
    // the method yields Unit.
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object insert(final List entities, final Continuation $completion) {
    // List kinds are 0 for delete, 1 for update, 2 for insert and 3 for upsert. They are chosen
    // independently of the single-feed kinds.
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedListWriteAction(this, entities, 2), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object delete(final Object entity, final Continuation $completion) {
    Feed feed = (Feed) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedWriteAction(this, feed, 3), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object delete(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedListWriteAction(this, entities, 0), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object update(final Object entity, final Continuation $completion) {
    Feed feed = (Feed) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedWriteAction(this, feed, 2), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object update(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedListWriteAction(this, entities, 1), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object upsert(final Object entity, final Continuation $completion) {
    Feed feed = (Feed) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedWriteAction(this, feed, 0), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object upsert(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new FeedListWriteAction(this, entities, 3), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }
}
