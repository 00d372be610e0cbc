/*
 * Declares a broad session contract with no implementation here: getters and setters for fields
 * such as start time, IDs, tags, priority and timeouts; lifecycle calls such as markStarted,
 * flush, commit, rollback, reset and close; and operations that insert, count, delete or look up
 * y9 records. The interface fixes no call order and gives no meaning to the numbers its insert,
 * count and delete methods return. Several methods use raw Map, Set and List types, so element
 * types go unchecked and callers must cast what they read.
 */
package core.diagnostics;

import G.m;

import core.model.A_2;
import core.model.B_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface SessionState {

    long getStartTime();

    String getUserAgent();

    Map getAttributes();

    Set getTagSet();

    v9.b_2 getSessionInfo();

    void setSessionId(String sessionId);

    void setUserId(String userId);

    Map getEventMap();

    void clearEvents();

    int getCount();

    /**
     * JSONException is a checked exception here, so every caller must catch or rethrow it; toJson
     * and loadResult declare it too.
     */
    JSONObject toJsonPayload(B9.c_2 settings, O7.h_2 priority, A_2 sdkInstance) throws JSONException;

    void setListener(B_2 listener);

    long addItems(List items);

    void resetCounters();

    void setRetryCount(int retryCount);

    String getRegion();

    void flush();

    List getPendingList();

    void markStarted();

    void setSessionInfo(v9.b_2 sessionInfo);

    void setDuration(long duration);

    long getDuration();

    void setPriority(O7.g_2 priority);

    boolean isEnabled();

    int getRetryLimit();

    boolean isVerified();

    void clearQueue();

    int getBatchSize();

    void commit();

    /**
     * insertRecord, countRecords and deleteRecord all take a y9.b_2 and return a long or int, and
     * nothing in the interface says what those numbers represent.
     */
    long insertRecord(y9.b_2 batchInfo);

    String getHost();

    void reset();

    void setName(String name);

    boolean isOptedOut();

    void setLimit(int limit);

    int countRecords(y9.b_2 batchInfo);

    void setTags(ArrayList tags);

    /**
     * findByName returns the same O7.g_2 type that setPriority takes, while getMode returns the
     * O7.h_2 type that toJsonPayload takes as its second argument.
     */
    O7.g_2 findByName(String name);

    void setParams(Map params);

    void setTimeout(long timeout);

    void setToken(String token);

    void clearTokens();

    long getTimestamp();

    void setDebug(boolean verbose);

    void setEnabled(boolean active);

    O7.h_2 getMode();

    void setOffline(boolean enabled);

    void close();

    void setLastTime(long lastTime);

    B_2 getHandler();

    D.c_2 loadResult() throws JSONException;

    void flushAll();

    boolean isReady();

    void setCreatedTime(long createdTime);

    int deleteRecord(y9.b_2 batchInfo);

    String getName();

    /**
     * This is the only method that declares G.m alongside JSONException, so callers must handle
     * both checked exceptions.
     */
    A9.g_2 readFrame() throws m, JSONException;

    void setLocale(String locale);

    void clearCache();

    List getItems();

    boolean isConnected();

    void setObserver(z9.c_2 observer);

    void setKey(String key);

    void refresh();

    long insertEntry(y9.c_2 batchRecord);

    void setTitle(String title);

    JSONObject toJson(A_2 sdkInstance) throws JSONException;

    z9.c_2 getObserver();

    y9.a_2 findEntry(String key);

    boolean isLoaded();

    boolean isSyncing();

    String getLabel();

    void setEntry(y9.a_2 entry);

    void stop();

    void setPaused(boolean paused);

    long insertRow(y9.d_2 row);

    void rollback();

    long getTotal();

    String getSource();

    void setKeys(Set keys);

    C9.d_2 getDetails();

    void setMap(Map map);

    String getVersion();

    String getSummary();

    void setExpiry(long expiry);

    ea.a_2 getCache();

    String getCode();

    List getRecords();

    void setCache(ea.a_2 cache);

    void addEntry(y9.a_2 entry);

    void setVersion(int version);

    long getSize();

    void clearAll();

    long getLastModified();

    void setSilent(boolean silent);

    void setVisible(boolean visible);

    B9.c_2 getSettings();

    boolean isActive();

    String getStatus();
}
