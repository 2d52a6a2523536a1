/*
 * Implements database.DeviceDao over a Room database for Device rows. Each write wraps the device
 * or list in a DaoWriteAction or BatchWriteAction2 that carries this DAO and a kind number. It
 * then hands that action to DBUtil.performSuspending as a non-read-only call inside a transaction.
 * get runs a hand-written SELECT on a read-only connection and maps the first row to a Device. The
 * adapters built in the constructor are public fields on this DAO.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.coroutines.Continuation;
import app.brewing.project.Device;

import java.util.List;

/**
 * Device DAO: every write goes through performSuspending on __db, with the kind number on the
 * write action selecting the operation.
 */
public final class EntityDao implements database.DeviceDao {
  /**
   * The Room database that every operation runs on through performSuspending.
   */
  public final androidx.room.RoomDatabase __db;

  public final DeviceInsertionAdapter __insertAdapterOfDevice;

  public final MixedEntityDeleteUpdateAdapter __deleteAdapterOfDevice;

  public final DeviceUpdateAdapter __updateAdapterOfDevice;

  public final androidx.room.EntityUpsertAdapter __upsertionAdapterOfDevice;

  public EntityDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // The insertion and update adapters built with 1 are separate instances from the ones built
    // with 0, and are used only inside the upsert adapter.
    this.__insertAdapterOfDevice = new DeviceInsertionAdapter(this, 0);
    // FeedDao builds the same adapter class with 1 instead of 0.
    this.__deleteAdapterOfDevice = new MixedEntityDeleteUpdateAdapter(0);
    this.__updateAdapterOfDevice = new DeviceUpdateAdapter(this, 0);
    // EntityUpsertAdapter pairs an insert adapter with an update adapter. Room's upsert tries the
    // insert and updates the row when the insert hits a uniqueness conflict.
    this.__upsertionAdapterOfDevice = new androidx.room.EntityUpsertAdapter(new DeviceInsertionAdapter(this, 1), new DeviceUpdateAdapter(this, 1));
  }

  @Override
  public final Object insert(final Device entity, final Continuation $completion) {
    Device device = (Device) entity;
    // The arguments false and true mean a write connection inside a transaction. Single-device
    // kinds are 0 for insert, 1 for update, 2 for upsert and 3 for delete.
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new DaoWriteAction(this, device, 0), $completion);
    // A suspended call returns COROUTINE_SUSPENDED, which must pass up unchanged so the caller
    // resumes later. Any completed result is replaced by Unit.
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object insert(final List entities, final Continuation $completion) {
    // List kinds differ from the single-device ones: insert is 3, delete 2, update 0 and upsert 1.
    // Reusing a single-device number here would run a different operation.
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new BatchWriteAction2(this, entities, 3), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object delete(final Device entity, final Continuation $completion) {
    Device device = (Device) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new DaoWriteAction(this, device, 3), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object delete(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new BatchWriteAction2(this, entities, 2), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object update(final Device entity, final Continuation $completion) {
    Device device = (Device) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new DaoWriteAction(this, device, 1), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object update(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new BatchWriteAction2(this, entities, 0), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object upsert(final Device entity, final Continuation $completion) {
    Device device = (Device) entity;
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new DaoWriteAction(this, device, 2), $completion);
    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
  }

  @Override
  public final Object upsert(final List entities, final Continuation $completion) {
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, new BatchWriteAction2(this, entities, 1), $completion);
    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return kotlin.Unit.INSTANCE;
  }

  /** The stored device of the address, or null. */
  @Override
  public final Object get(final String address, final Continuation $completion) {
    // The arguments true and false mean a read-only connection with no transaction.
    return androidx.room.util.DBUtil.performSuspending(__db, true, false, (kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Device>) connection -> {
      // The getters below read by column index, so this column order must stay in step with the
      // indexes 0 to 9.
      androidx.sqlite.SQLiteStatement s = connection.prepare("SELECT address, bluetoothDeviceType, isBootloader, firmwareVersion, serialNumber, lastConnectedAt, hasCleanPrismError, createdAt, updatedAt, cpuUuid FROM device WHERE address = ?");
      try {
        s.bindText(1, address);
        // With no matching row the result is null. Only the first row is read, even if several
        // match.
        if (!s.step()) return null;
        // Column 1 is narrowed to int for DeviceTypeResolver. Columns 2 and 6 become booleans by
        // comparing with 0, so a stored 1 gives true. Columns 3, 4, 5 and 9 are checked with
        // isNull before reading, while 7 and 8 are read as plain longs.
        return new Device(s.getText(0), app.common2.DeviceTypeResolver.INSTANCE.findByType((int) s.getLong(1)), s.getLong(2) != 0,
            s.isNull(3) ? null : s.getText(3), s.isNull(4) ? null : s.getText(4), s.isNull(5) ? null : s.getLong(5), s.getLong(6) != 0,
            s.getLong(7), s.getLong(8), s.isNull(9) ? null : s.getText(9));
      } finally {
        // Runs even when a getter or the Device constructor throws, so the statement is always
        // closed.
        s.close();
      }
    }, $completion);
  }
}
