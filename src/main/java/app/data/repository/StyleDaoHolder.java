/*
 * Wraps one DAO together with a kind code that getDao uses to choose the DAO type to cast to. It
 * exposes the style list as LiveData backed by a Room flow. get always treats the DAO as an
 * EntityDao, whatever kind is set.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import app.data.repository2.BaseRepository;
import com.jalrezo.masterapp.data.db.dao.EntityDao;
import com.jalrezo.masterapp.data.db.dao.ItemDaoImpl;
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl;

public final class StyleDaoHolder extends BaseRepository {
    public final int kind;
    public final BaseDao dao;

    public StyleDaoHolder(BaseDao baseDao, int kind) {
        super();
        this.kind = kind;
        dao = baseDao;
    }

    public androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.data.model.local.Style>> observeStyles() {
        StyleDaoImpl styledao = (StyleDaoImpl)dao;
        // The styles query (StyleDaoTransaction's branch 14); the tracker re-runs it
        // whenever the "style" table changes.
        StyleListQuery styledaotransaction = new StyleListQuery();
        // The false argument runs the query outside a transaction, and the resulting Flow is
        // turned into LiveData.
        return (androidx.lifecycle.LiveData) androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                (kotlinx.coroutines.flow.Flow) androidx.room.coroutines.FlowUtil.createFlow(styledao.database, false, new String[]{"style"}, styledaotransaction));
    }

    @Override
    public final BaseDao getDao() {
        // Kind 0 gives EntityDao and 1 gives ItemDaoImpl. Kind 2 and any other value, such as 7,
        // give StyleDaoImpl.
        switch (kind) {
            case 0:
                return (EntityDao) dao;
            case 1:
                return (ItemDaoImpl) dao;
            case 2:
            default:
                return (StyleDaoImpl) dao;
        }
    }

    public Object get(String s, kotlin.coroutines.Continuation continuation2) {
        // This cast ignores kind, so it fails unless the wrapped DAO is an EntityDao.
        return ((EntityDao) this.dao).get(s, continuation2);
    }
}
