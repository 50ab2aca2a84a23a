/*
 * Holds one DAO per entity (ChatExpertHis, MessageDeleteHis and SearchHis) for a single greenDAO
 * session. The constructor clones each shared DaoConfig so that the identity scope set up here
 * belongs to this session alone. It then builds the DAOs and registers them by entity class so
 * that generic session calls can find them. clear empties those per-session identity caches.
 */
package com.torsania.client.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatExpertHisDaoConfig;
    private final DaoConfig messageDeleteHisDaoConfig;
    private final DaoConfig searchHisDaoConfig;

    private final ChatExpertHisDao chatExpertHisDao;
    private final MessageDeleteHisDao messageDeleteHisDao;
    private final SearchHisDao searchHisDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache per session. A missing map entry for any DAO class
        // makes get return null, and the clone call then throws.
        chatExpertHisDaoConfig = daoConfigMap.get(ChatExpertHisDao.class).clone();
        chatExpertHisDaoConfig.initIdentityScope(type);

        messageDeleteHisDaoConfig = daoConfigMap.get(MessageDeleteHisDao.class).clone();
        messageDeleteHisDaoConfig.initIdentityScope(type);

        searchHisDaoConfig = daoConfigMap.get(SearchHisDao.class).clone();
        searchHisDaoConfig.initIdentityScope(type);

        chatExpertHisDao = new ChatExpertHisDao(chatExpertHisDaoConfig, this);
        messageDeleteHisDao = new MessageDeleteHisDao(messageDeleteHisDaoConfig, this);
        searchHisDao = new SearchHisDao(searchHisDaoConfig, this);

        // Registration lets AbstractDaoSession route entity-level calls such as insert or load to
        // the matching DAO.
        registerDao(ChatExpertHis.class, chatExpertHisDao);
        registerDao(MessageDeleteHis.class, messageDeleteHisDao);
        registerDao(SearchHis.class, searchHisDao);
    }
    
    public void clear() {
        chatExpertHisDaoConfig.clearIdentityScope();
        messageDeleteHisDaoConfig.clearIdentityScope();
        searchHisDaoConfig.clearIdentityScope();
    }

    public ChatExpertHisDao getChatExpertHisDao() {
        return chatExpertHisDao;
    }

    public MessageDeleteHisDao getMessageDeleteHisDao() {
        return messageDeleteHisDao;
    }

    public SearchHisDao getSearchHisDao() {
        return searchHisDao;
    }

}
