/*
 * Provides Room data access for InstrumentEntity rows, plus static converters between stored text
 * and the InstrumentType and InstrumentType2 enums. Each write method casts its argument and wraps
 * it in an InstrumentWriteAction or InstrumentBatchWriteAction with an operation code. It then
 * hands that action to DBUtil.performSuspending as a write inside a transaction. findByName does a
 * read-only lookup through InstrumentByIdQuery. The action objects receive this DAO, which carries
 * the adapters and converter built in the constructor.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import com.jalrezo.masterapp.enums.InstrumentType;
import app.brewing.project.InstrumentEntity;
import app.common2.InstrumentType2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class InstrumentDaoImpl implements BaseDao {
    /**
     * The database that every write and read here runs against; it is the first argument of each
     * DBUtil call.
     */
    public final androidx.room.RoomDatabase database;

    public final InstrumentInsertionAdapter insertAdapter;

    /**
     * A shared adapter class; code 3 selects its behaviour for this DAO, while ItemDaoImpl and
     * StyleDaoImpl build the same class with other codes.
     */
    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    public final InstrumentUpdateAdapter updateAdapter;

    /**
     * Upserts pair a second insert adapter and a second update adapter, both built with code 1,
     * separate from the code-0 adapters above.
     */
    public final androidx.room.EntityUpsertAdapter upsertAdapter;

    /** Turns the metadata map into the stored JSON text and back. */
    public final InstrumentMetadataConverter typeConverters = new InstrumentMetadataConverter();

    public InstrumentDaoImpl(androidx.room.RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new InstrumentInsertionAdapter(this, 0);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(3);
        this.updateAdapter = new InstrumentUpdateAdapter(this, 0);
        this.upsertAdapter = new androidx.room.EntityUpsertAdapter(new InstrumentInsertionAdapter(this, 1), new InstrumentUpdateAdapter(this, 1));
    }

    /**
     * Maps a stored name to InstrumentType2, for example "sixHours" to MODE_6_HOURS and
     * "automatic" to CLASSIC. Matching is exact and case-sensitive, so "SixHours" throws
     * IllegalArgumentException with the unknown value appended. A null string throws
     * NullPointerException at the switch.
     */
    public static InstrumentType2 loggingIntervalFromString(String s) {
        InstrumentType2 interval;
        switch (s) {
            case "oneHour":
                interval = InstrumentType2.MODE_1_HOUR;
                return interval;
            case "oneDay":
                interval = InstrumentType2.MODE_1_DAY;
                return interval;
            case "thirtyMinutes":
                interval = InstrumentType2.MODE_30_MINUTES;
                return interval;
            case "sixHours":
                interval = InstrumentType2.MODE_6_HOURS;
                return interval;
            case "automatic":
                interval = InstrumentType2.CLASSIC;
                return interval;
            case "twelveHours":
                interval = InstrumentType2.MODE_12_HOURS;
                return interval;
            case "fifteenMinutes":
                interval = InstrumentType2.MODE_15_MINUTES;
                return interval;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
    }

    /**
     * Goes through the InstrumentSwitchMaps table rather than the raw ordinal, so reordering the
     * enum keeps each constant on its own string: a constant whose table entry is 2 yields the
     * second name below. A constant with no entry reads 0 and throws NoWhenBranchMatchedException;
     * a null type throws NullPointerException at ordinal().
     */
    public static String instrumentTypeToString(InstrumentType type) {
        String s;
        switch (InstrumentSwitchMaps.$SwitchMap$com$jalrezo$masterapp$enums$InstrumentType[type.ordinal()]) {
            case 1:
                s = "tilt";
                break;
            case 2:
                s = "raptPill";
                break;
            case 3:
                s = "ezEasyDens";
                break;
            case 4:
                s = "iSpindel";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return s;
    }

    /**
     * Inverse of instrumentTypeToString for the four stored names. Any other text, including the
     * same name in a different letter case, throws IllegalArgumentException.
     */
    public static InstrumentType instrumentTypeFromString(String s) {
        InstrumentType type;
        switch (s) {
            case "iSpindel":
                type = InstrumentType.iSpindel;
                return type;
            case "ezEasyDens":
                type = InstrumentType.ezEasyDens;
                return type;
            case "tilt":
                type = InstrumentType.tilt;
                return type;
            case "raptPill":
                type = InstrumentType.raptPill;
                return type;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
    }

    /**
     * The stored name of an aggregation interval; the inverse of loggingIntervalFromString.
     */
    public static String intervalToString(InstrumentType2 interval) {
        // Switches on the enum directly, so a null interval throws NullPointerException. The
        // default branch throws only for a constant outside the seven listed.
        switch (interval) {
            case CLASSIC:
                return "automatic";
            case MODE_15_MINUTES:
                return "fifteenMinutes";
            case MODE_30_MINUTES:
                return "thirtyMinutes";
            case MODE_1_HOUR:
                return "oneHour";
            case MODE_6_HOURS:
                return "sixHours";
            case MODE_12_HOURS:
                return "twelveHours";
            case MODE_1_DAY:
                return "oneDay";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Single-entity writes use InstrumentWriteAction codes 0 update, 1 insert, 2 upsert and 3
     * delete. The list forms use InstrumentBatchWriteAction with another numbering (0 delete, 1
     * insert, 2 update, 3 upsert), so the two code sets are not interchangeable.
     */
    @Override
    public final Object upsert(Object o, kotlin.coroutines.Continuation continuation) {
        InstrumentEntity instrumentEntity = (InstrumentEntity) o;
        // The arguments false, true mean not read-only and run in a transaction, so the write
        // commits or rolls back as a whole.
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentWriteAction(this, instrumentEntity, 2), continuation);
        // If the runner suspended, its marker goes back so the caller is resumed later; otherwise
        // the write's own result is dropped and Unit is returned.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object upsert(List list, kotlin.coroutines.Continuation continuation) {
        // The whole list is written in one transaction, so an exception on any element rolls back
        // the elements written before it.
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentBatchWriteAction(this, list, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(Object o, kotlin.coroutines.Continuation continuation) {
        InstrumentEntity instrumentEntity = (InstrumentEntity) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentWriteAction(this, instrumentEntity, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentBatchWriteAction(this, list, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Read-only and outside a transaction. The result is whatever InstrumentByIdQuery returns for
     * the given string, passed straight through without the Unit mapping the writes apply.
     */
    public final Object findByName(String str, kotlin.coroutines.Continuation<? super InstrumentEntity> continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, new InstrumentByIdQuery(str, this), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object insert(Object o, kotlin.coroutines.Continuation continuation) {
        InstrumentEntity instrumentEntity = (InstrumentEntity) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentWriteAction(this, instrumentEntity, 1), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentBatchWriteAction(this, list, 1), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(Object o, kotlin.coroutines.Continuation continuation) {
        InstrumentEntity instrumentEntity = (InstrumentEntity) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentWriteAction(this, instrumentEntity, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentBatchWriteAction(this, list, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
