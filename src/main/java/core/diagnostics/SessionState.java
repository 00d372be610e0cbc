/*
 * Declares a broad session contract with no implementation here: getters and setters for fields
 * such as start time, IDs, tags, priority and timeouts; lifecycle calls such as markStarted,
 * flush, commit, rollback, reset and close; and operations that insert, count, delete or look up
 * BatchInfo records. The interface fixes no call order and gives no meaning to the numbers its insert,
 * count and delete methods return. Several methods use raw Map, Set and List types, so element
 * types go unchecked and callers must cast what they read.
 */
package core.diagnostics;

import core.model.SdkInstance;

import network.NetworkException;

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

    SessionInfo getSessionInfo();

    void setSessionId(String sessionId);

    void setUserId(String userId);

    Map getEventMap();

    void clearEvents();

    int getCount();

    /**
     * JSONException is a checked exception here, so every caller must catch or rethrow it; toJson
     * and loadResult declare it too.
     */
    JSONObject toJsonPayload(SessionSettings settings, SessionMode priority, SdkInstance sdkInstance) throws JSONException;

    void setListener(SessionListener listener);

    long addItems(List items);

    void resetCounters();

    void setRetryCount(int retryCount);

    String getRegion();

    void flush();

    List getPendingList();

    void markStarted();

    void setSessionInfo(SessionInfo sessionInfo);

    void setDuration(long duration);

    long getDuration();

    void setPriority(SessionPriority priority);

    boolean isEnabled();

    int getRetryLimit();

    boolean isVerified();

    void clearQueue();

    int getBatchSize();

    void commit();

    /**
     * insertRecord, countRecords and deleteRecord all take a BatchInfo and return a long or int, and
     * nothing in the interface says what those numbers represent.
     */
    long insertRecord(BatchInfo batchInfo);

    String getHost();

    void reset();

    void setName(String name);

    boolean isOptedOut();

    void setLimit(int limit);

    int countRecords(BatchInfo batchInfo);

    void setTags(ArrayList tags);

    /**
     * findByName returns the same SessionPriority type that setPriority takes, while getMode returns the
     * SessionMode type that toJsonPayload takes as its second argument.
     */
    SessionPriority findByName(String name);

    void setParams(Map params);

    void setTimeout(long timeout);

    void setToken(String token);

    void clearTokens();

    long getTimestamp();

    void setDebug(boolean verbose);

    void setEnabled(boolean active);

    SessionMode getMode();

    void setOffline(boolean enabled);

    void close();

    void setLastTime(long lastTime);

    SessionListener getHandler();

    LoadResult loadResult() throws JSONException;

    void flushAll();

    boolean isReady();

    void setCreatedTime(long createdTime);

    int deleteRecord(BatchInfo batchInfo);

    String getName();

    /**
     * This is the only method that declares NetworkException alongside JSONException, so callers must handle
     * both checked exceptions.
     */
    SessionFrame readFrame() throws NetworkException, JSONException;

    void setLocale(String locale);

    void clearCache();

    List getItems();

    boolean isConnected();

    void setObserver(SessionObserver observer);

    void setKey(String key);

    void refresh();

    long insertEntry(BatchRecord batchRecord);

    void setTitle(String title);

    JSONObject toJson(SdkInstance sdkInstance) throws JSONException;

    SessionObserver getObserver();

    SessionEntry findEntry(String key);

    boolean isLoaded();

    boolean isSyncing();

    String getLabel();

    void setEntry(SessionEntry entry);

    void stop();

    void setPaused(boolean paused);

    long insertRow(SessionRow row);

    void rollback();

    long getTotal();

    String getSource();

    void setKeys(Set keys);

    SessionDetails getDetails();

    void setMap(Map map);

    String getVersion();

    String getSummary();

    void setExpiry(long expiry);

    SessionCache getCache();

    String getCode();

    List getRecords();

    void setCache(SessionCache cache);

    void addEntry(SessionEntry entry);

    void setVersion(int version);

    long getSize();

    void clearAll();

    long getLastModified();

    void setSilent(boolean silent);

    void setVisible(boolean visible);

    SessionSettings getSettings();

    boolean isActive();

    String getStatus();
}
