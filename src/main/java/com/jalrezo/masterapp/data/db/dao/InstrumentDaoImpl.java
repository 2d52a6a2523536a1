package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import com.jalrezo.masterapp.enums.InstrumentType;
import app.dispatch.ClickHandler;
import app.brewing.project.InstrumentEntity;
import settings.LoggingInterval;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Data access for InstrumentEntity rows plus the string forms used to store InstrumentType and
 * LoggingInterval columns.
 */
public final class InstrumentDaoImpl implements BaseDao {
    public final androidx.room.RoomDatabase database;

    public final InstrumentInsertionAdapter insertAdapter;

    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    public final InstrumentUpdateAdapter updateAdapter;

    public final androidx.room.EntityUpsertAdapter upsertAdapter;

    /**
     * Built with argument 5; how it is used does not appear in this class.
     */
    public final ClickHandler cache = new ClickHandler(5);

    public InstrumentDaoImpl(androidx.room.RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new InstrumentInsertionAdapter(this, 0);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(3);
        this.updateAdapter = new InstrumentUpdateAdapter(this, 0);
        this.upsertAdapter = new androidx.room.EntityUpsertAdapter(new InstrumentInsertionAdapter(this, 1), new InstrumentUpdateAdapter(this, 1));
    }

    /**
     * Parses the stored interval name; the strings must match those written by
     * access$loggingIntervalToString exactly, including case.
     */
    public static LoggingInterval loggingIntervalFromString(String s) {
        LoggingInterval interval;
        // Switching on a null string throws NullPointerException before any case is tested.
        switch (s) {
            case "oneHour":
                interval = LoggingInterval.oneHour;
                return interval;
            case "oneDay":
                interval = LoggingInterval.oneDay;
                return interval;
            case "thirtyMinutes":
                interval = LoggingInterval.thirtyMinutes;
                return interval;
            case "sixHours":
                interval = LoggingInterval.sixHours;
                return interval;
            case "automatic":
                interval = LoggingInterval.automatic;
                return interval;
            case "twelveHours":
                interval = LoggingInterval.twelveHours;
                return interval;
            case "fifteenMinutes":
                interval = LoggingInterval.fifteenMinutes;
                return interval;
            default:
                break;
        }
        // Any unknown name, including an empty string, fails with IllegalArgumentException rather
        // than returning a default.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
    }

    /**
     * Goes through the switch map, not the ordinal directly, so reordering the enum keeps these
     * names stable.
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
                // A constant missing from the switch map reads as 0 and ends here.
                throw new NoWhenBranchMatchedException();
        }
        return s;
    }

    /**
     * Reverse of instrumentTypeToString; names are case-sensitive and anything else throws.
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
     * Switches on the raw ordinal, so reordering or inserting LoggingInterval constants changes
     * the stored strings; e.g. ordinal 3 must stay oneHour.
     */
    public static final String access$loggingIntervalToString(InstrumentDaoImpl dao, LoggingInterval interval) {
        String s;
        switch (interval.ordinal()) {
            case 0:
                s = "automatic";
                break;
            case 1:
                s = "fifteenMinutes";
                break;
            case 2:
                s = "thirtyMinutes";
                break;
            case 3:
                s = "oneHour";
                break;
            case 4:
                s = "sixHours";
                break;
            case 5:
                s = "twelveHours";
                break;
            case 6:
                s = "oneDay";
                break;
            default:
                // A constant with ordinal 7 or more has no stored name and throws.
                throw new NoWhenBranchMatchedException();
        }
        return s;
    }

    @Override
    public final Object upsert(Object o, kotlin.coroutines.Continuation continuation) {
        InstrumentEntity instrumentEntity = (InstrumentEntity) o;
        // InstrumentWriteAction branches: 2 upsert, 3 delete, 1 insert, 0 update.
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new InstrumentWriteAction(this, instrumentEntity, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object upsert(List list, kotlin.coroutines.Continuation continuation) {
        // InstrumentBatchWriteAction branches: 3 upsert, 0 delete, 1 insert, 2 update.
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

    public final Object findByName(String str, kotlin.coroutines.Continuation continuation) {
        // Read path: the flags are true, false, the reverse of the writes, and the raw result is
        // returned without mapping to the unit value.
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, new InstrumentByIdQuery(str, this, 0), continuation);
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
