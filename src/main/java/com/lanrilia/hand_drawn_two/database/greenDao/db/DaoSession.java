/*
 * Gives access to the DAO for one session, with its own identity scope built from DaoMaster's
 * shared configuration.
 */
package com.lanrilia.hand_drawn_two.database.greenDao.db;

import com.lanrilia.hand_drawn_two.bean.BaseTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig baseTextBeanDaoConfig;

    private final BaseTextBeanDao baseTextBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that sessions share the configuration but each keeps its own cache of
        // entities.
        baseTextBeanDaoConfig = daoConfigMap.get(BaseTextBeanDao.class).clone();
        baseTextBeanDaoConfig.initIdentityScope(type);

        baseTextBeanDao = new BaseTextBeanDao(baseTextBeanDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find this DAO.
        registerDao(BaseTextBean.class, baseTextBeanDao);
    }

    public void clear() {
        // Empties only this session's cache and leaves the table untouched.
        baseTextBeanDaoConfig.clearIdentityScope();
    }

    public BaseTextBeanDao getBaseTextBeanDao() {
        return baseTextBeanDao;
    }

}
