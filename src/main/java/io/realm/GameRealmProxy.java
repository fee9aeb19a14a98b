/*
 * Maps the Game model onto a Realm table row. Each of the 33 persisted properties has a getter and
 * a setter, and each one reads or writes a column of the row held in proxyState. Column keys are
 * resolved once per schema into GameColumnInfo. Static helpers do the rest of the work: they
 * describe the expected table, create or update managed Games from a JSONObject or a streaming
 * JsonReader, and copy unmanaged object graphs in through copyOrUpdate, copy and update. They also
 * bulk-write graphs through native table calls in insert and insertOrUpdate, and copy managed
 * objects back out with createDetachedCopy. Linked Team, Venue, Score and Odds objects are handed
 * to their own proxy classes. One shared cache map travels through every recursive call, so each
 * source object is written once and reference cycles end. A proxy only works after
 * realm$injectObjectContext has bound it to the object context that the caller sets on the current
 * thread.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.Odds;
import com.norrinia.breakingsports.api.models.Score;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.api.models.Venue;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of a Game. Every realmGet$ and realmSet$ call reads or writes the native row held
 * by proxyState, using the column keys in columnInfo, instead of Java fields. In the shown code,
 * each new GameRealmProxy() runs while an object context is set on the current thread and cleared
 * right after. equals and hashCode compare realm path, table name and row index rather than field
 * values, so two proxies for the same row are equal.
 */
public class GameRealmProxy extends com.norrinia.breakingsports.api.models.Game
        implements RealmObjectProxy, GameRealmProxyInterface {

    /**
     * Holds the native column key of each Game property, looked up by name once so accessors never
     * search by name. The 33 long fields must stay in step with three other lists: the names
     * passed to addColumnDetails, FIELD_NAMES and the builder calls in
     * createExpectedObjectSchemaInfo. A property added to only some of them keeps the Java default
     * of 0 here.
     */
    static final class GameColumnInfo extends ColumnInfo {
        /**
         * Column key of the integer primary key. createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate all search this column to find an existing row for a given id
         * before deciding to create or reuse one.
         */
        long idIndex;
        long leagueIdIndex;
        long statusListIndex;
        long leagueIndex;
        long leaguetypeIndex;
        long gameIdIndex;
        long statusIndex;
        long statusDisplayIndex;
        long scheduledIndex;
        long networkIndex;
        long satelliteIndex;
        long cableIndex;
        long radioIndex;
        long internetIndex;
        long weekIndex;
        long clockIndex;
        long currentPeriodIndex;
        long gameDateIndex;
        long homeTeamIndex;
        long awayTeamIndex;
        long scoreIndex;
        long scoreDisplayIndex;
        long nameIndex;
        long venueIndex;
        long winPctIndex;
        long oddsIndex;
        long betUrlIndex;
        long ticketUrlIndex;
        long winnerTeamIndex;
        long currentTeamIndex;
        long diamondPicIndex;
        long gameInfoIndex;
        long gameInfo2Index;

        /**
         * Reads each column key from the Game entry of the given schema. super(33) passes the
         * column count to the base class, so that number must change together with the list of
         * addColumnDetails calls below.
         */
        GameColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Game");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.leagueIdIndex = addColumnDetails("leagueId", objectSchemaInfo);
            this.statusListIndex = addColumnDetails("statusList", objectSchemaInfo);
            this.leagueIndex = addColumnDetails("league", objectSchemaInfo);
            this.leaguetypeIndex = addColumnDetails("leaguetype", objectSchemaInfo);
            this.gameIdIndex = addColumnDetails("gameId", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.statusDisplayIndex = addColumnDetails("statusDisplay", objectSchemaInfo);
            this.scheduledIndex = addColumnDetails("scheduled", objectSchemaInfo);
            this.networkIndex = addColumnDetails("network", objectSchemaInfo);
            this.satelliteIndex = addColumnDetails("satellite", objectSchemaInfo);
            this.cableIndex = addColumnDetails("cable", objectSchemaInfo);
            this.radioIndex = addColumnDetails("radio", objectSchemaInfo);
            this.internetIndex = addColumnDetails("internet", objectSchemaInfo);
            this.weekIndex = addColumnDetails("week", objectSchemaInfo);
            this.clockIndex = addColumnDetails("clock", objectSchemaInfo);
            this.currentPeriodIndex = addColumnDetails("currentPeriod", objectSchemaInfo);
            this.gameDateIndex = addColumnDetails("gameDate", objectSchemaInfo);
            this.homeTeamIndex = addColumnDetails("homeTeam", objectSchemaInfo);
            this.awayTeamIndex = addColumnDetails("awayTeam", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", objectSchemaInfo);
            this.scoreDisplayIndex = addColumnDetails("scoreDisplay", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.venueIndex = addColumnDetails("venue", objectSchemaInfo);
            this.winPctIndex = addColumnDetails("winPct", objectSchemaInfo);
            this.oddsIndex = addColumnDetails("odds", objectSchemaInfo);
            this.betUrlIndex = addColumnDetails("betUrl", objectSchemaInfo);
            this.ticketUrlIndex = addColumnDetails("ticketUrl", objectSchemaInfo);
            this.winnerTeamIndex = addColumnDetails("winnerTeam", objectSchemaInfo);
            this.currentTeamIndex = addColumnDetails("currentTeam", objectSchemaInfo);
            this.diamondPicIndex = addColumnDetails("diamondPic", objectSchemaInfo);
            this.gameInfoIndex = addColumnDetails("gameInfo", objectSchemaInfo);
            this.gameInfo2Index = addColumnDetails("gameInfo2", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base receives the source and the mutable
         * flag, then every index is duplicated from src through copy(ColumnInfo, ColumnInfo).
         */
        GameColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh GameColumnInfo carrying the same indices. The caller gets its own
         * instance, and the given flag decides whether that instance is mutable.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameColumnInfo(this, mutable);
        }

        /**
         * Copies all 33 indices one by one. Both arguments are cast to GameColumnInfo, so column
         * info of another model makes this throw ClassCastException. A new property needs its own
         * line here, or copies keep 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameColumnInfo src = (GameColumnInfo) rawSrc;
            final GameColumnInfo dst = (GameColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.leagueIdIndex = src.leagueIdIndex;
            dst.statusListIndex = src.statusListIndex;
            dst.leagueIndex = src.leagueIndex;
            dst.leaguetypeIndex = src.leaguetypeIndex;
            dst.gameIdIndex = src.gameIdIndex;
            dst.statusIndex = src.statusIndex;
            dst.statusDisplayIndex = src.statusDisplayIndex;
            dst.scheduledIndex = src.scheduledIndex;
            dst.networkIndex = src.networkIndex;
            dst.satelliteIndex = src.satelliteIndex;
            dst.cableIndex = src.cableIndex;
            dst.radioIndex = src.radioIndex;
            dst.internetIndex = src.internetIndex;
            dst.weekIndex = src.weekIndex;
            dst.clockIndex = src.clockIndex;
            dst.currentPeriodIndex = src.currentPeriodIndex;
            dst.gameDateIndex = src.gameDateIndex;
            dst.homeTeamIndex = src.homeTeamIndex;
            dst.awayTeamIndex = src.awayTeamIndex;
            dst.scoreIndex = src.scoreIndex;
            dst.scoreDisplayIndex = src.scoreDisplayIndex;
            dst.nameIndex = src.nameIndex;
            dst.venueIndex = src.venueIndex;
            dst.winPctIndex = src.winPctIndex;
            dst.oddsIndex = src.oddsIndex;
            dst.betUrlIndex = src.betUrlIndex;
            dst.ticketUrlIndex = src.ticketUrlIndex;
            dst.winnerTeamIndex = src.winnerTeamIndex;
            dst.currentTeamIndex = src.currentTeamIndex;
            dst.diamondPicIndex = src.diamondPicIndex;
            dst.gameInfoIndex = src.gameInfoIndex;
            dst.gameInfo2Index = src.gameInfo2Index;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the column types, nullability and links that the accessors below assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. It is set only in realm$injectObjectContext
     * and read by every getter and setter.
     */
    private GameColumnInfo columnInfo;
    /**
     * Ties the proxy to its realm and row. It stays null until realm$injectObjectContext runs, and
     * that null check is how a second injection is skipped.
     */
    private ProxyState<Game> proxyState;
    /**
     * Lazily built wrapper around the native score list. realmGet$score creates it on the first
     * call and returns the same RealmList object on every later call.
     */
    private RealmList<Score> scoreRealmList;
    /**
     * Same lazy cache as scoreRealmList, for the list returned by realmGet$odds.
     */
    private RealmList<Odds> oddsRealmList;

    /**
     * Property names in schema order, returned by getFieldNames. The order matches GameColumnInfo
     * and createExpectedObjectSchemaInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Capacity 33 equals the number of names added below, so the backing array is never
        // resized while it is filled.
        List<String> fieldNames = new ArrayList<>(33);
        fieldNames.add("id");
        fieldNames.add("leagueId");
        fieldNames.add("statusList");
        fieldNames.add("league");
        fieldNames.add("leaguetype");
        fieldNames.add("gameId");
        fieldNames.add("status");
        fieldNames.add("statusDisplay");
        fieldNames.add("scheduled");
        fieldNames.add("network");
        fieldNames.add("satellite");
        fieldNames.add("cable");
        fieldNames.add("radio");
        fieldNames.add("internet");
        fieldNames.add("week");
        fieldNames.add("clock");
        fieldNames.add("currentPeriod");
        fieldNames.add("gameDate");
        fieldNames.add("homeTeam");
        fieldNames.add("awayTeam");
        fieldNames.add("score");
        fieldNames.add("scoreDisplay");
        fieldNames.add("name");
        fieldNames.add("venue");
        fieldNames.add("winPct");
        fieldNames.add("odds");
        fieldNames.add("betUrl");
        fieldNames.add("ticketUrl");
        fieldNames.add("winnerTeam");
        fieldNames.add("currentTeam");
        fieldNames.add("diamondPic");
        fieldNames.add("gameInfo");
        fieldNames.add("gameInfo2");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot add or remove names in
        // the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished. After this, setters write straight to the row and
     * realmSet$id throws. proxyState must already be non-null here. In the shown code only
     * realm$injectObjectContext assigns it, using the context that callers set just before new
     * GameRealmProxy().
     */
    GameRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to what the current thread's object context holds: the realm, the row, the
     * column info, the default-value policy and the excluded fields. A second call returns at
     * once, so the values bound first are kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. Callers fill it just before construction and clear it in a
        // finally block, so it describes exactly one object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Game column info;
        // createOrUpdateUsingJsonObject and copyOrUpdate pass
        // realm.getSchema().getColumnInfo(Game.class).
        this.columnInfo = (GameColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Game>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Kept so that setters running during construction know whether to write their value or
        // drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose setters must do nothing during construction, because the
        // caller fills those links itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary key getter. Integers are stored as long, and the cast keeps only the low 32 bits, so
     * a stored 4294967297 would read back as 1.
     */
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The key is fixed when the row is created. During construction any value is dropped, because
     * the row already carries its key. After construction the realm is validated and a
     * RealmException is thrown, so a different id needs a new object.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads leagueId after validating the realm. Every getter in this class makes the same check,
     * so an unusable realm fails before the native row is touched.
     */
    public int realmGet$leagueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.leagueIdIndex);
    }

    /**
     * Write pattern shared by the scalar setters. During construction the value is dropped when
     * default values are not accepted; otherwise it goes to the table with the trailing true flag
     * used for construction-time writes. After construction the realm is validated and the row is
     * updated in place.
     */
    public void realmSet$leagueId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table is addressed by column key and row index because the proxy is not yet
            // finished, and construction-time writes go through the table rather than the row.
            row.getTable().setLong(columnInfo.leagueIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.leagueIdIndex, value);
    }

    /**
     * Returns null when the column holds null; createExpectedObjectSchemaInfo declares statusList
     * as a nullable string.
     */
    public String realmGet$statusList() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusListIndex);
    }

    /**
     * String setter pattern: null is written with setNull and anything else with setString, in
     * both the construction branch and the normal branch. An empty string is stored as a string,
     * not as null.
     */
    public void realmSet$statusList(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusListIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusListIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusListIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusListIndex, value);
        }
    }

    /**
     * league is a required integer column, so this getter has no null branch and always returns an
     * int.
     */
    public int realmGet$league() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.leagueIndex);
    }

    /**
     * Required integer. The JSON loaders throw IllegalArgumentException on an explicit null league
     * before calling this, so only int values arrive here.
     */
    public void realmSet$league(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.leagueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.leagueIndex, value);
    }

    /**
     * Narrows the stored long to int, like the other int getters.
     */
    public int realmGet$leaguetype() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.leaguetypeIndex);
    }

    /**
     * Same two-phase write as realmSet$leagueId, aimed at the leaguetype column.
     */
    public void realmSet$leaguetype(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.leaguetypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.leaguetypeIndex, value);
    }

    /**
     * gameId is a nullable string, separate from the integer primary key id. Key lookups in this
     * class never read it.
     */
    public String realmGet$gameId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gameIdIndex);
    }

    /**
     * For an explicit JSON null, both JSON loaders pass null here, which clears the column rather
     * than leaving the old text.
     */
    public void realmSet$gameId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gameIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gameIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gameIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gameIdIndex, value);
        }
    }

    /**
     * Returns the stored text, or null when the column is null.
     */
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * During construction with default values rejected, nothing is written, and the new row keeps
     * whatever the table gave it.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns null when the column is null.
     */
    public String realmGet$statusDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusDisplayIndex);
    }

    /**
     * Same nullable string handling as realmSet$status, for statusDisplay.
     */
    public void realmSet$statusDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusDisplayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusDisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusDisplayIndex, value);
        }
    }

    /**
     * Keeps the full 64 bits. No narrowing cast is applied, so any long written by
     * realmSet$scheduled reads back unchanged.
     */
    public long realmGet$scheduled() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.scheduledIndex);
    }

    /**
     * Takes a long, so the JSON loaders read it with getLong or nextLong and keep its full range;
     * a JSON null for it is rejected.
     */
    public void realmSet$scheduled(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scheduledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scheduledIndex, value);
    }

    /**
     * Returns null when the network column is null.
     */
    public String realmGet$network() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    /**
     * Nullable string; insertOrUpdate writes nativeSetNull for a null network, while insert leaves
     * the new row's column untouched.
     */
    public void realmSet$network(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.networkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.networkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.networkIndex, value);
        }
    }

    /**
     * Returns null when the satellite column is null.
     */
    public String realmGet$satellite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.satelliteIndex);
    }

    /**
     * Same null-or-string write as the other optional text columns, aimed at satellite.
     */
    public void realmSet$satellite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.satelliteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.satelliteIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.satelliteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.satelliteIndex, value);
        }
    }

    /**
     * Returns null when the cable column is null.
     */
    public String realmGet$cable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cableIndex);
    }

    /**
     * Nullable string column. A JSON null and a Java null both end in setNull here.
     */
    public void realmSet$cable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cableIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cableIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cableIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cableIndex, value);
        }
    }

    /**
     * Returns null when the radio column is null.
     */
    public String realmGet$radio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.radioIndex);
    }

    /**
     * Optional text; toString prints the literal "null" for it when this column is null.
     */
    public void realmSet$radio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.radioIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.radioIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.radioIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.radioIndex, value);
        }
    }

    /**
     * Returns null when the internet column is null.
     */
    public String realmGet$internet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.internetIndex);
    }

    /**
     * Writes the internet column with the shared nullable string pattern.
     */
    public void realmSet$internet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.internetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.internetIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.internetIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.internetIndex, value);
        }
    }

    /**
     * Required integer column narrowed from long to int.
     */
    public int realmGet$week() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.weekIndex);
    }

    /**
     * Required int. In createUsingJsonStream a null week consumes the token with skipValue before
     * throwing, so the reader is not left on the null.
     */
    public void realmSet$week(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.weekIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.weekIndex, value);
    }

    /**
     * Returns null when the clock column is null.
     */
    public String realmGet$clock() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clockIndex);
    }

    /**
     * Free-text clock value. Nothing here parses or checks its format; it is stored as given.
     */
    public void realmSet$clock(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clockIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.clockIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clockIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clockIndex, value);
        }
    }

    /**
     * Returns null when the currentPeriod column is null.
     */
    public String realmGet$currentPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currentPeriodIndex);
    }

    /**
     * Stores currentPeriod as text, with null clearing the column.
     */
    public void realmSet$currentPeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentPeriodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currentPeriodIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentPeriodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currentPeriodIndex, value);
        }
    }

    /**
     * Reads the full long, with no narrowing.
     */
    public long realmGet$gameDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.gameDateIndex);
    }

    /**
     * Required long. Both JSON paths read it with getLong or nextLong, so values beyond the int
     * range are kept.
     */
    public void realmSet$gameDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.gameDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gameDateIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for a Team bound to
     * the linked row, with default values rejected and no fields excluded.
     */
    public Team realmGet$homeTeam() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.homeTeamIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Team.class, proxyState.getRow$realm().getLink(columnInfo.homeTeamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it may be skipped, either because default values are
     * rejected or because the field is in the exclude list, and an unmanaged Team is first copied
     * into this realm. In both phases null clears the link, and any other value must pass
     * checkValidObject before its row index is stored.
     */
    public void realmSet$homeTeam(Team value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded link is left to the caller. createOrUpdateUsingJsonObject adds homeTeam
            // to the list when the JSON has it, then sets it from the nested object after
            // construction.
            if (proxyState.getExcludeFields$realm().contains("homeTeam")) {
                return;
            }
            // An unmanaged Team has no row to point at, so it is copied into the realm first and
            // the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.homeTeamIndex);
                return;
            }
            // Checked before reading the proxy state of value, because the row index taken on the
            // next line must come from a valid managed object.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.homeTeamIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Outside construction an unmanaged Team is not copied in. It goes to checkValidObject
        // exactly as passed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.homeTeamIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.homeTeamIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read as realmGet$homeTeam, on the awayTeam column.
     */
    public Team realmGet$awayTeam() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.awayTeamIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Team.class, proxyState.getRow$realm().getLink(columnInfo.awayTeamIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$homeTeam: exclusion during construction, copying an unmanaged Team
     * in, null clearing the link and checkValidObject before linking. The exclude-list key is
     * "awayTeam".
     */
    public void realmSet$awayTeam(Team value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("awayTeam")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.awayTeamIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.awayTeamIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.awayTeamIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.awayTeamIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the cached wrapper when there is one. The first call builds a RealmList over the
     * row's native Score list, so changes made through it go straight to storage.
     */
    public RealmList<Score> realmGet$score() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scoreRealmList != null) {
            return scoreRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scoreIndex);
            scoreRealmList = new RealmList<Score>(Score.class, osList, proxyState.getRealm$realm());
            return scoreRealmList;
        }
    }

    /**
     * Replaces the whole score list. During construction, an unmanaged list is first rebuilt so
     * that every element is managed. Both phases then share the write below: element-by-element
     * overwrite when the sizes match, otherwise clear and append.
     */
    public void realmSet$score(RealmList<Score> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("score")) {
                return;
            }
            // An unmanaged list may hold Scores with no row. They are copied into the realm one by
            // one; managed items and null entries are kept as they are, in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Score> original = value;
                value = new RealmList<Score>();
                for (Score item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return, so both phases reach this point, and the list
        // prepared above is written here.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scoreIndex);

        // With the same size, each slot is repointed in place. For example, a stored list of 3 and
        // a new list of 3 gives three setRow calls and no removal. A new list of 2 against a
        // stored 3 takes the else branch instead.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the sizes differ or value is null, the stored list is emptied first. A null
            // value therefore leaves an empty list rather than a null column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null when the scoreDisplay column is null.
     */
    public String realmGet$scoreDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scoreDisplayIndex);
    }

    /**
     * Display text kept apart from the score list. Writing it does not touch the Score rows.
     */
    public void realmSet$scoreDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.scoreDisplayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreDisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.scoreDisplayIndex, value);
        }
    }

    /**
     * Returns null when the name column is null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name with the shared nullable string pattern.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Link read like realmGet$homeTeam, but it resolves to a Venue through the venue column.
     */
    public Venue realmGet$venue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.venueIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Venue.class, proxyState.getRow$realm().getLink(columnInfo.venueIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the Team link setters, with the exclude-list key "venue". An unmanaged Venue
     * is copied into the realm only while the proxy is under construction.
     */
    public void realmSet$venue(Venue value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("venue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.venueIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.venueIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.venueIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.venueIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The cast to double is a no-op on a double; the value comes straight from the double column.
     */
    public double realmGet$winPct() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.winPctIndex);
    }

    /**
     * Required double. A JSON null for winPct throws in both loaders, so only numbers reach this
     * setter.
     */
    public void realmSet$winPct(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.winPctIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.winPctIndex, value);
    }

    /**
     * Lazy cached list wrapper, built the same way as realmGet$score but over the odds column.
     */
    public RealmList<Odds> realmGet$odds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (oddsRealmList != null) {
            return oddsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.oddsIndex);
            oddsRealmList = new RealmList<Odds>(Odds.class, osList, proxyState.getRealm$realm());
            return oddsRealmList;
        }
    }

    /**
     * Mirrors realmSet$score for Odds. It copies unmanaged items during construction, overwrites
     * slot by slot when the sizes match, and otherwise clears and appends; a null value empties
     * the list.
     */
    public void realmSet$odds(RealmList<Odds> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("odds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Odds> original = value;
                value = new RealmList<Odds>();
                for (Odds item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.oddsIndex);

        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null when the betUrl column is null.
     */
    public String realmGet$betUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.betUrlIndex);
    }

    /**
     * Stored as plain text. Nothing here checks that the value is a well-formed URL.
     */
    public void realmSet$betUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.betUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.betUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.betUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.betUrlIndex, value);
        }
    }

    /**
     * Returns null when the ticketUrl column is null.
     */
    public String realmGet$ticketUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketUrlIndex);
    }

    /**
     * Stored as plain text like betUrl, with null clearing the column.
     */
    public void realmSet$ticketUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ticketUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ticketUrlIndex, value);
        }
    }

    /**
     * A plain integer column, not a link; no Team object is resolved from it.
     */
    public int realmGet$winnerTeam() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.winnerTeamIndex);
    }

    /**
     * Required int. It is copied and written like the other int columns, with no lookup against
     * the team links.
     */
    public void realmSet$winnerTeam(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.winnerTeamIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.winnerTeamIndex, value);
    }

    /**
     * Another plain integer column, narrowed from long to int.
     */
    public int realmGet$currentTeam() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentTeamIndex);
    }

    /**
     * Same required int write as realmSet$winnerTeam, aimed at currentTeam.
     */
    public void realmSet$currentTeam(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentTeamIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentTeamIndex, value);
    }

    /**
     * Integer column read with the same narrowing cast as the other int getters.
     */
    public int realmGet$diamondPic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.diamondPicIndex);
    }

    /**
     * Required int column written with the shared two-phase pattern.
     */
    public void realmSet$diamondPic(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.diamondPicIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.diamondPicIndex, value);
    }

    /**
     * Returns null when the gameInfo column is null.
     */
    public String realmGet$gameInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gameInfoIndex);
    }

    /**
     * Nullable string column; null clears it.
     */
    public void realmSet$gameInfo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gameInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gameInfoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gameInfoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gameInfoIndex, value);
        }
    }

    /**
     * Returns null when the gameInfo2 column is null.
     */
    public String realmGet$gameInfo2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gameInfo2Index);
    }

    /**
     * Last string setter; same null-or-string handling as realmSet$gameInfo.
     */
    public void realmSet$gameInfo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gameInfo2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gameInfo2Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gameInfo2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gameInfo2Index, value);
        }
    }

    /**
     * Describes the Game table: 33 persisted properties and 0 computed ones. For plain properties
     * the three booleans are primary key, indexed and required, in that order. Strings are
     * declared optional, while integers and the double are required, which is why the JSON loaders
     * reject null only for numeric fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Game", 33, 0);
        // The only primary key: an indexed, required INTEGER. Every id lookup in this class
        // searches this column.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Required integer, so the column cannot hold null.
        builder.addPersistedProperty("leagueId", RealmFieldType.INTEGER, false, false, true);
        // Optional string, so null is a stored state of its own.
        builder.addPersistedProperty("statusList", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("league", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("leaguetype", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("gameId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("statusDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scheduled", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("network", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("satellite", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("radio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("internet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("week", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("clock", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currentPeriod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gameDate", RealmFieldType.INTEGER, false, false, true);
        // Single-object link to the Team table. Null means no linked row, which is checked with
        // isNullLink.
        builder.addPersistedLinkProperty("homeTeam", RealmFieldType.OBJECT, "Team");
        builder.addPersistedLinkProperty("awayTeam", RealmFieldType.OBJECT, "Team");
        // List link to Score rows. The setters and the insert helpers work with it through OsList.
        builder.addPersistedLinkProperty("score", RealmFieldType.LIST, "Score");
        builder.addPersistedProperty("scoreDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Single-object link to the Venue table.
        builder.addPersistedLinkProperty("venue", RealmFieldType.OBJECT, "Venue");
        // Required double, so no null state.
        builder.addPersistedProperty("winPct", RealmFieldType.DOUBLE, false, false, true);
        // List link to Odds rows, handled like the score list.
        builder.addPersistedLinkProperty("odds", RealmFieldType.LIST, "Odds");
        builder.addPersistedProperty("betUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ticketUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("winnerTeam", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("currentTeam", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("diamondPic", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("gameInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gameInfo2", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema each time it is called; callers decide whether
     * to keep the result.
     */
    public static GameColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameColumnInfo(schemaInfo);
    }

    /**
     * Table name of this model, the same string used in GameColumnInfo and the schema builder.
     */
    public static String getSimpleClassName() {
        return "Game";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates a managed Game from a JSONObject. With update set and a matching id, the
     * existing row is wrapped; otherwise a new row is created with the id from the JSON. Every key
     * present in the JSON is then applied through the setters, and absent keys leave the field as
     * it was. Nested teams, venue, scores and odds are created or updated recursively with the
     * same update flag.
     */
    public static Game createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 covers the five link fields, the most names this list can receive below.
        final List<String> excludeFields = new ArrayList<String>(5);
        Game obj = null;
        // Update mode only reuses a row when the JSON id matches one; otherwise the method falls
        // through to creating a row.
        if (update) {
            Table table = realm.getTable(Game.class);
            GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the search, leaving NO_MATCH, so the create branch below runs.
            if (!json.isNull("id")) {
                // The JSON id is read as a long for the search, though the property itself is an
                // int.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread-local context so that the proxy constructed next binds to
                    // the found row. Default values are rejected and no fields are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Game.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GameRealmProxy();
                } finally {
                    // Cleared in finally so that a failing construction does not leave this row in
                    // the context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Create path. It runs when update is false, or when no row matched.
        if (obj == null) {
            // Each link present in the JSON is excluded during construction, so its setter skips
            // it then, and the value parsed below is the one that gets written.
            if (json.has("homeTeam")) {
                excludeFields.add("homeTeam");
            }
            if (json.has("awayTeam")) {
                excludeFields.add("awayTeam");
            }
            if (json.has("score")) {
                excludeFields.add("score");
            }
            if (json.has("venue")) {
                excludeFields.add("venue");
            }
            if (json.has("odds")) {
                excludeFields.add("odds");
            }
            // The id key must exist. A null value is forwarded to createObjectInternal as a null
            // key, and any other value is read with getInt.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.GameRealmProxy) realm.createObjectInternal(Game.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.GameRealmProxy) realm.createObjectInternal(Game.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an id key cannot be created, so it is rejected before any
                // column is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Both branches leave obj as a GameRealmProxy, so each setter call below writes straight
        // to the row.
        final GameRealmProxyInterface objProxy = (GameRealmProxyInterface) obj;
        // Pattern for required numeric fields: an absent key is ignored, an explicit null throws
        // IllegalArgumentException, and a value is read with getInt. A non-numeric value makes
        // getInt throw JSONException.
        if (json.has("leagueId")) {
            if (json.isNull("leagueId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leagueId' to null.");
            } else {
                objProxy.realmSet$leagueId((int) json.getInt("leagueId"));
            }
        }
        // Pattern for optional strings: an explicit null clears the column, and any other value is
        // taken with getString.
        if (json.has("statusList")) {
            if (json.isNull("statusList")) {
                objProxy.realmSet$statusList(null);
            } else {
                objProxy.realmSet$statusList((String) json.getString("statusList"));
            }
        }
        if (json.has("league")) {
            if (json.isNull("league")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'league' to null.");
            } else {
                objProxy.realmSet$league((int) json.getInt("league"));
            }
        }
        if (json.has("leaguetype")) {
            if (json.isNull("leaguetype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leaguetype' to null.");
            } else {
                objProxy.realmSet$leaguetype((int) json.getInt("leaguetype"));
            }
        }
        if (json.has("gameId")) {
            if (json.isNull("gameId")) {
                objProxy.realmSet$gameId(null);
            } else {
                objProxy.realmSet$gameId((String) json.getString("gameId"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("statusDisplay")) {
            if (json.isNull("statusDisplay")) {
                objProxy.realmSet$statusDisplay(null);
            } else {
                objProxy.realmSet$statusDisplay((String) json.getString("statusDisplay"));
            }
        }
        // Read with getLong to keep the full 64-bit range of the column.
        if (json.has("scheduled")) {
            if (json.isNull("scheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduled' to null.");
            } else {
                objProxy.realmSet$scheduled((long) json.getLong("scheduled"));
            }
        }
        if (json.has("network")) {
            if (json.isNull("network")) {
                objProxy.realmSet$network(null);
            } else {
                objProxy.realmSet$network((String) json.getString("network"));
            }
        }
        if (json.has("satellite")) {
            if (json.isNull("satellite")) {
                objProxy.realmSet$satellite(null);
            } else {
                objProxy.realmSet$satellite((String) json.getString("satellite"));
            }
        }
        if (json.has("cable")) {
            if (json.isNull("cable")) {
                objProxy.realmSet$cable(null);
            } else {
                objProxy.realmSet$cable((String) json.getString("cable"));
            }
        }
        if (json.has("radio")) {
            if (json.isNull("radio")) {
                objProxy.realmSet$radio(null);
            } else {
                objProxy.realmSet$radio((String) json.getString("radio"));
            }
        }
        if (json.has("internet")) {
            if (json.isNull("internet")) {
                objProxy.realmSet$internet(null);
            } else {
                objProxy.realmSet$internet((String) json.getString("internet"));
            }
        }
        if (json.has("week")) {
            if (json.isNull("week")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'week' to null.");
            } else {
                objProxy.realmSet$week((int) json.getInt("week"));
            }
        }
        if (json.has("clock")) {
            if (json.isNull("clock")) {
                objProxy.realmSet$clock(null);
            } else {
                objProxy.realmSet$clock((String) json.getString("clock"));
            }
        }
        if (json.has("currentPeriod")) {
            if (json.isNull("currentPeriod")) {
                objProxy.realmSet$currentPeriod(null);
            } else {
                objProxy.realmSet$currentPeriod((String) json.getString("currentPeriod"));
            }
        }
        // Same required-long handling as scheduled; an explicit null throws.
        if (json.has("gameDate")) {
            if (json.isNull("gameDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gameDate' to null.");
            } else {
                objProxy.realmSet$gameDate((long) json.getLong("gameDate"));
            }
        }
        // For a link, a JSON null clears it. An object is first created or updated through
        // TeamRealmProxy with the same update flag, then linked.
        if (json.has("homeTeam")) {
            if (json.isNull("homeTeam")) {
                objProxy.realmSet$homeTeam(null);
            } else {
                // Recurses into the nested object. Whether a Team row is reused depends on
                // TeamRealmProxy and the update flag passed along.
                Team homeTeamObj = TeamRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("homeTeam"), update);
                objProxy.realmSet$homeTeam(homeTeamObj);
            }
        }
        if (json.has("awayTeam")) {
            if (json.isNull("awayTeam")) {
                objProxy.realmSet$awayTeam(null);
            } else {
                Team awayTeamObj = TeamRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("awayTeam"), update);
                objProxy.realmSet$awayTeam(awayTeamObj);
            }
        }
        // For a list, a JSON null empties it through realmSet$score(null). An array replaces the
        // contents completely, in array order.
        if (json.has("score")) {
            if (json.isNull("score")) {
                objProxy.realmSet$score(null);
            } else {
                // The list is cleared first, so an empty JSON array leaves no Score links.
                objProxy.realmGet$score().clear();
                JSONArray array = json.getJSONArray("score");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through ScoreRealmProxy, then appended,
                    // so the stored order follows the array.
                    Score item = ScoreRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$score().add(item);
                }
            }
        }
        if (json.has("scoreDisplay")) {
            if (json.isNull("scoreDisplay")) {
                objProxy.realmSet$scoreDisplay(null);
            } else {
                objProxy.realmSet$scoreDisplay((String) json.getString("scoreDisplay"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // Same link handling as homeTeam, done through VenueRealmProxy.
        if (json.has("venue")) {
            if (json.isNull("venue")) {
                objProxy.realmSet$venue(null);
            } else {
                Venue venueObj = VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("venue"), update);
                objProxy.realmSet$venue(venueObj);
            }
        }
        // Read with getDouble, so a numeric JSON value is accepted for this double column.
        if (json.has("winPct")) {
            if (json.isNull("winPct")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'winPct' to null.");
            } else {
                objProxy.realmSet$winPct((double) json.getDouble("winPct"));
            }
        }
        // Same replace-all list handling as score, using OddsRealmProxy for each element.
        if (json.has("odds")) {
            if (json.isNull("odds")) {
                objProxy.realmSet$odds(null);
            } else {
                objProxy.realmGet$odds().clear();
                JSONArray array = json.getJSONArray("odds");
                for (int i = 0; i < array.length(); i++) {
                    Odds item = OddsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$odds().add(item);
                }
            }
        }
        if (json.has("betUrl")) {
            if (json.isNull("betUrl")) {
                objProxy.realmSet$betUrl(null);
            } else {
                objProxy.realmSet$betUrl((String) json.getString("betUrl"));
            }
        }
        if (json.has("ticketUrl")) {
            if (json.isNull("ticketUrl")) {
                objProxy.realmSet$ticketUrl(null);
            } else {
                objProxy.realmSet$ticketUrl((String) json.getString("ticketUrl"));
            }
        }
        if (json.has("winnerTeam")) {
            if (json.isNull("winnerTeam")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'winnerTeam' to null.");
            } else {
                objProxy.realmSet$winnerTeam((int) json.getInt("winnerTeam"));
            }
        }
        if (json.has("currentTeam")) {
            if (json.isNull("currentTeam")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentTeam' to null.");
            } else {
                objProxy.realmSet$currentTeam((int) json.getInt("currentTeam"));
            }
        }
        if (json.has("diamondPic")) {
            if (json.isNull("diamondPic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diamondPic' to null.");
            } else {
                objProxy.realmSet$diamondPic((int) json.getInt("diamondPic"));
            }
        }
        if (json.has("gameInfo")) {
            if (json.isNull("gameInfo")) {
                objProxy.realmSet$gameInfo(null);
            } else {
                objProxy.realmSet$gameInfo((String) json.getString("gameInfo"));
            }
        }
        if (json.has("gameInfo2")) {
            if (json.isNull("gameInfo2")) {
                objProxy.realmSet$gameInfo2(null);
            } else {
                objProxy.realmSet$gameInfo2((String) json.getString("gameInfo2"));
            }
        }
        // Returns the managed object, either found or newly created, with all JSON keys applied.
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject. It fills an unmanaged Game from the
     * reader in one pass, then copies it into the realm. It never looks up an existing row by id.
     * Unknown keys are skipped, and an explicit null for the id or a numeric field throws.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Game createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain unmanaged Game. Its realmSet$ methods store values in the object itself until
        // copyToRealm runs at the end.
        Game obj = new Game();
        final GameRealmProxyInterface objProxy = (GameRealmProxyInterface) obj;
        // Keys may come in any order, so the presence of the id is tracked while reading and
        // checked only after the whole object is consumed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a null value the token is consumed with skipValue before throwing, so the
                // reader has moved past the null when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Set directly on the unmanaged object. This is the only path in the method
                    // that assigns id, and copyToRealm later uses it as the key.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("leagueId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leagueId' to null.");
                } else {
                    objProxy.realmSet$leagueId((int) reader.nextInt());
                }
            } else if (name.equals("statusList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statusList(null);
                } else {
                    objProxy.realmSet$statusList((String) reader.nextString());
                }
            } else if (name.equals("league")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'league' to null.");
                } else {
                    objProxy.realmSet$league((int) reader.nextInt());
                }
            } else if (name.equals("leaguetype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leaguetype' to null.");
                } else {
                    objProxy.realmSet$leaguetype((int) reader.nextInt());
                }
            } else if (name.equals("gameId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gameId(null);
                } else {
                    objProxy.realmSet$gameId((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("statusDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statusDisplay(null);
                } else {
                    objProxy.realmSet$statusDisplay((String) reader.nextString());
                }
            } else if (name.equals("scheduled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduled' to null.");
                } else {
                    objProxy.realmSet$scheduled((long) reader.nextLong());
                }
            } else if (name.equals("network")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$network(null);
                } else {
                    objProxy.realmSet$network((String) reader.nextString());
                }
            } else if (name.equals("satellite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$satellite(null);
                } else {
                    objProxy.realmSet$satellite((String) reader.nextString());
                }
            } else if (name.equals("cable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cable(null);
                } else {
                    objProxy.realmSet$cable((String) reader.nextString());
                }
            } else if (name.equals("radio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$radio(null);
                } else {
                    objProxy.realmSet$radio((String) reader.nextString());
                }
            } else if (name.equals("internet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$internet(null);
                } else {
                    objProxy.realmSet$internet((String) reader.nextString());
                }
            } else if (name.equals("week")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'week' to null.");
                } else {
                    objProxy.realmSet$week((int) reader.nextInt());
                }
            } else if (name.equals("clock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clock(null);
                } else {
                    objProxy.realmSet$clock((String) reader.nextString());
                }
            } else if (name.equals("currentPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentPeriod(null);
                } else {
                    objProxy.realmSet$currentPeriod((String) reader.nextString());
                }
            } else if (name.equals("gameDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gameDate' to null.");
                } else {
                    objProxy.realmSet$gameDate((long) reader.nextLong());
                }
            } else if (name.equals("homeTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeTeam(null);
                } else {
                    // Delegates the nested object to TeamRealmProxy, which reads it from the same
                    // reader, so the reader ends after that object's closing brace.
                    Team homeTeamObj = TeamRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$homeTeam(homeTeamObj);
                }
            } else if (name.equals("awayTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awayTeam(null);
                } else {
                    Team awayTeamObj = TeamRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$awayTeam(awayTeamObj);
                }
            } else if (name.equals("score")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$score(null);
                } else {
                    // A fresh unmanaged list is installed before reading, so the array's elements
                    // replace any earlier value and realmGet$score returns this list.
                    objProxy.realmSet$score(new RealmList<Score>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read through ScoreRealmProxy and appended in
                        // stream order.
                        Score item = ScoreRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$score().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scoreDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scoreDisplay(null);
                } else {
                    objProxy.realmSet$scoreDisplay((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("venue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$venue(null);
                } else {
                    Venue venueObj = VenueRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$venue(venueObj);
                }
            } else if (name.equals("winPct")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'winPct' to null.");
                } else {
                    objProxy.realmSet$winPct((double) reader.nextDouble());
                }
            } else if (name.equals("odds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$odds(null);
                } else {
                    // Same list handling as score, for odds.
                    objProxy.realmSet$odds(new RealmList<Odds>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Odds item = OddsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$odds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("betUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$betUrl(null);
                } else {
                    objProxy.realmSet$betUrl((String) reader.nextString());
                }
            } else if (name.equals("ticketUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticketUrl(null);
                } else {
                    objProxy.realmSet$ticketUrl((String) reader.nextString());
                }
            } else if (name.equals("winnerTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'winnerTeam' to null.");
                } else {
                    objProxy.realmSet$winnerTeam((int) reader.nextInt());
                }
            } else if (name.equals("currentTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentTeam' to null.");
                } else {
                    objProxy.realmSet$currentTeam((int) reader.nextInt());
                }
            } else if (name.equals("diamondPic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'diamondPic' to null.");
                } else {
                    objProxy.realmSet$diamondPic((int) reader.nextInt());
                }
            } else if (name.equals("gameInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gameInfo(null);
                } else {
                    objProxy.realmSet$gameInfo((String) reader.nextString());
                }
            } else if (name.equals("gameInfo2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gameInfo2(null);
                } else {
                    objProxy.realmSet$gameInfo2((String) reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, nested objects
                // and arrays included.
                reader.skipValue();
            }
        }
        // Closes the object only after every key has been consumed, leaving the reader positioned
        // after it.
        reader.endObject();
        // Checked only once parsing ends, so the id may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged graph becomes managed here; until this call nothing was written to the
        // realm.
        return realm.copyToRealm(obj);
    }

    public static Game copyOrUpdate(Realm realm, Game object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects that already have a realm get checked first: one from another thread is
        // rejected, and one from a realm at the same path is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Compares thread ids, so an object managed on another thread is refused even when
            // both realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this realm, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole copy, so an object
        // reached twice in a graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Game) cachedRealmObject;
        } else {
            Game realmObject = null;
            // Starts as the caller's flag and becomes false when no row matches the id. The
            // original update value is still what gets passed on to copy and to nested objects.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Game.class);
                GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Looks up an existing row by the source's int id.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
                // Example: update is true and id 7 is absent, so copy creates a new row. Nested
                // Teams still receive update=true and may update their own rows.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Same context-then-construct-then-clear sequence as
                        // createOrUpdateUsingJsonObject, so the new proxy binds to the found row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Game.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GameRealmProxy();
                        // Cached before update runs, so nested objects that refer back to this
                        // source Game resolve to the existing row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Either overwrites the found row with the source's fields, or creates a fresh row and
            // copies everything into it.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Game with the source's id and copies every field into it. Each link
     * and list element is taken from the cache, or copied through the matching proxy's
     * copyOrUpdate with the same update flag.
     */
    public static Game copy(Realm realm, Game newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Game) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Game realmObject = realm.createObjectInternal(Game.class, ((GameRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered before any nested copy, so a Team, Venue, Score or Odds that leads back
            // to this source Game resolves to realmObject instead of copying it again.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            GameRealmProxyInterface realmObjectSource = (GameRealmProxyInterface) newObject;
            GameRealmProxyInterface realmObjectCopy = (GameRealmProxyInterface) realmObject;

            // Scalars are copied through the new object's setters, which after construction write
            // straight to its row.
            realmObjectCopy.realmSet$leagueId(realmObjectSource.realmGet$leagueId());
            realmObjectCopy.realmSet$statusList(realmObjectSource.realmGet$statusList());
            realmObjectCopy.realmSet$league(realmObjectSource.realmGet$league());
            realmObjectCopy.realmSet$leaguetype(realmObjectSource.realmGet$leaguetype());
            realmObjectCopy.realmSet$gameId(realmObjectSource.realmGet$gameId());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$statusDisplay(realmObjectSource.realmGet$statusDisplay());
            realmObjectCopy.realmSet$scheduled(realmObjectSource.realmGet$scheduled());
            realmObjectCopy.realmSet$network(realmObjectSource.realmGet$network());
            realmObjectCopy.realmSet$satellite(realmObjectSource.realmGet$satellite());
            realmObjectCopy.realmSet$cable(realmObjectSource.realmGet$cable());
            realmObjectCopy.realmSet$radio(realmObjectSource.realmGet$radio());
            realmObjectCopy.realmSet$internet(realmObjectSource.realmGet$internet());
            realmObjectCopy.realmSet$week(realmObjectSource.realmGet$week());
            realmObjectCopy.realmSet$clock(realmObjectSource.realmGet$clock());
            realmObjectCopy.realmSet$currentPeriod(realmObjectSource.realmGet$currentPeriod());
            realmObjectCopy.realmSet$gameDate(realmObjectSource.realmGet$gameDate());

            // Link pattern: a null source clears the link; otherwise the cached managed Team is
            // used when present, and copyOrUpdate runs when it is not.
            Team homeTeamObj = realmObjectSource.realmGet$homeTeam();
            if (homeTeamObj == null) {
                realmObjectCopy.realmSet$homeTeam(null);
            } else {
                // The cast relies on the cache holding the managed form of this Team, as put there
                // by an earlier copy.
                Team cachehomeTeam = (Team) cache.get(homeTeamObj);
                if (cachehomeTeam != null) {
                    realmObjectCopy.realmSet$homeTeam(cachehomeTeam);
                } else {
                    realmObjectCopy.realmSet$homeTeam(TeamRealmProxy.copyOrUpdate(realm, homeTeamObj, update, cache));
                }
            }

            Team awayTeamObj = realmObjectSource.realmGet$awayTeam();
            if (awayTeamObj == null) {
                realmObjectCopy.realmSet$awayTeam(null);
            } else {
                Team cacheawayTeam = (Team) cache.get(awayTeamObj);
                if (cacheawayTeam != null) {
                    realmObjectCopy.realmSet$awayTeam(cacheawayTeam);
                } else {
                    realmObjectCopy.realmSet$awayTeam(TeamRealmProxy.copyOrUpdate(realm, awayTeamObj, update, cache));
                }
            }

            // The source list is skipped only when it is null. An empty list still clears the new
            // row's list.
            RealmList<Score> scoreList = realmObjectSource.realmGet$score();
            if (scoreList != null) {
                RealmList<Score> scoreRealmList = realmObjectCopy.realmGet$score();
                // The target list is cleared first, then elements are appended in the source's
                // order, each taken from the cache or copied through ScoreRealmProxy.
                scoreRealmList.clear();
                for (int i = 0; i < scoreList.size(); i++) {
                    Score scoreItem = scoreList.get(i);
                    Score cachescore = (Score) cache.get(scoreItem);
                    if (cachescore != null) {
                        scoreRealmList.add(cachescore);
                    } else {
                        scoreRealmList.add(ScoreRealmProxy.copyOrUpdate(realm, scoreItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$scoreDisplay(realmObjectSource.realmGet$scoreDisplay());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());

            // Same cache-or-copy handling as homeTeam, for the Venue link.
            Venue venueObj = realmObjectSource.realmGet$venue();
            if (venueObj == null) {
                realmObjectCopy.realmSet$venue(null);
            } else {
                Venue cachevenue = (Venue) cache.get(venueObj);
                if (cachevenue != null) {
                    realmObjectCopy.realmSet$venue(cachevenue);
                } else {
                    realmObjectCopy.realmSet$venue(VenueRealmProxy.copyOrUpdate(realm, venueObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$winPct(realmObjectSource.realmGet$winPct());

            // Same clear-and-append handling as score, for odds.
            RealmList<Odds> oddsList = realmObjectSource.realmGet$odds();
            if (oddsList != null) {
                RealmList<Odds> oddsRealmList = realmObjectCopy.realmGet$odds();
                oddsRealmList.clear();
                for (int i = 0; i < oddsList.size(); i++) {
                    Odds oddsItem = oddsList.get(i);
                    Odds cacheodds = (Odds) cache.get(oddsItem);
                    if (cacheodds != null) {
                        oddsRealmList.add(cacheodds);
                    } else {
                        oddsRealmList.add(OddsRealmProxy.copyOrUpdate(realm, oddsItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$betUrl(realmObjectSource.realmGet$betUrl());
            realmObjectCopy.realmSet$ticketUrl(realmObjectSource.realmGet$ticketUrl());
            realmObjectCopy.realmSet$winnerTeam(realmObjectSource.realmGet$winnerTeam());
            realmObjectCopy.realmSet$currentTeam(realmObjectSource.realmGet$currentTeam());
            realmObjectCopy.realmSet$diamondPic(realmObjectSource.realmGet$diamondPic());
            realmObjectCopy.realmSet$gameInfo(realmObjectSource.realmGet$gameInfo());
            realmObjectCopy.realmSet$gameInfo2(realmObjectSource.realmGet$gameInfo2());
            // Returns the new managed Game, already registered in the cache under newObject.
            return realmObject;
        }
    }

    /**
     * Writes one Game straight through native table calls and returns its row index, without
     * building a managed proxy for it. It refuses to overwrite: an existing row with the same id
     * throws. On a new row, null strings and null links are skipped, leaving the row's initial
     * values.
     */
    public static long insert(Realm realm, Game object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Game.class);
        long tableNativePtr = table.getNativePtr();
        GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // Taken from the source before the search, and passed to the duplicate-key exception if a
        // row exists.
        Integer primaryKeyValue = ((GameRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the id, through the native table pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
        }
        // A missing id gets a new row created with that key. A found id goes to
        // throwDuplicatePrimaryKeyException, so insert never updates an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so nested objects that point back to this Game find
        // its row index in the cache and stop the recursion.
        cache.put(object, rowIndex);
        // The trailing false is the non-default flag on writes to a row that is already created.
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueIdIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leagueId(), false);
        // Null strings are skipped rather than written as null, since the row was just created.
        String realmGet$statusList = ((GameRealmProxyInterface) object).realmGet$statusList();
        if (realmGet$statusList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusListIndex, rowIndex, realmGet$statusList, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$league(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leaguetypeIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leaguetype(), false);
        String realmGet$gameId = ((GameRealmProxyInterface) object).realmGet$gameId();
        if (realmGet$gameId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGet$gameId, false);
        }
        String realmGet$status = ((GameRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$statusDisplay = ((GameRealmProxyInterface) object).realmGet$statusDisplay();
        if (realmGet$statusDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, realmGet$statusDisplay, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$scheduled(), false);
        String realmGet$network = ((GameRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        }
        String realmGet$satellite = ((GameRealmProxyInterface) object).realmGet$satellite();
        if (realmGet$satellite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.satelliteIndex, rowIndex, realmGet$satellite, false);
        }
        String realmGet$cable = ((GameRealmProxyInterface) object).realmGet$cable();
        if (realmGet$cable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cableIndex, rowIndex, realmGet$cable, false);
        }
        String realmGet$radio = ((GameRealmProxyInterface) object).realmGet$radio();
        if (realmGet$radio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.radioIndex, rowIndex, realmGet$radio, false);
        }
        String realmGet$internet = ((GameRealmProxyInterface) object).realmGet$internet();
        if (realmGet$internet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$week(), false);
        String realmGet$clock = ((GameRealmProxyInterface) object).realmGet$clock();
        if (realmGet$clock != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
        }
        String realmGet$currentPeriod = ((GameRealmProxyInterface) object).realmGet$currentPeriod();
        if (realmGet$currentPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, realmGet$currentPeriod, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.gameDateIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$gameDate(), false);

        // Link pattern: use the cached row index of the Team, or insert it through TeamRealmProxy,
        // then store the link. A null Team leaves the link unset.
        Team homeTeamObj = ((GameRealmProxyInterface) object).realmGet$homeTeam();
        if (homeTeamObj != null) {
            Long cachehomeTeam = cache.get(homeTeamObj);
            if (cachehomeTeam == null) {
                cachehomeTeam = TeamRealmProxy.insert(realm, homeTeamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.homeTeamIndex, rowIndex, cachehomeTeam, false);
        }

        Team awayTeamObj = ((GameRealmProxyInterface) object).realmGet$awayTeam();
        if (awayTeamObj != null) {
            Long cacheawayTeam = cache.get(awayTeamObj);
            if (cacheawayTeam == null) {
                cacheawayTeam = TeamRealmProxy.insert(realm, awayTeamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.awayTeamIndex, rowIndex, cacheawayTeam, false);
        }

        RealmList<Score> scoreList = ((GameRealmProxyInterface) object).realmGet$score();
        if (scoreList != null) {
            // Builds an OsList on the new row's score column and appends one row index per
            // element, inserting uncached Scores first.
            OsList scoreOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scoreIndex);
            for (Score scoreItem : scoreList) {
                Long cacheItemIndexscore = cache.get(scoreItem);
                if (cacheItemIndexscore == null) {
                    cacheItemIndexscore = ScoreRealmProxy.insert(realm, scoreItem, cache);
                }
                // Appends in the source list's order, so the stored order matches the RealmList.
                scoreOsList.addRow(cacheItemIndexscore);
            }
        }

        String realmGet$scoreDisplay = ((GameRealmProxyInterface) object).realmGet$scoreDisplay();
        if (realmGet$scoreDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, realmGet$scoreDisplay, false);
        }
        String realmGet$name = ((GameRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        // Same cache-or-insert link handling as homeTeam, for the Venue.
        Venue venueObj = ((GameRealmProxyInterface) object).realmGet$venue();
        if (venueObj != null) {
            Long cachevenue = cache.get(venueObj);
            if (cachevenue == null) {
                cachevenue = VenueRealmProxy.insert(realm, venueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cachevenue, false);
        }
        // Required double, always written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.winPctIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winPct(), false);

        RealmList<Odds> oddsList = ((GameRealmProxyInterface) object).realmGet$odds();
        if (oddsList != null) {
            // Same append-only list handling as score, for odds.
            OsList oddsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oddsIndex);
            for (Odds oddsItem : oddsList) {
                Long cacheItemIndexodds = cache.get(oddsItem);
                if (cacheItemIndexodds == null) {
                    cacheItemIndexodds = OddsRealmProxy.insert(realm, oddsItem, cache);
                }
                oddsOsList.addRow(cacheItemIndexodds);
            }
        }

        String realmGet$betUrl = ((GameRealmProxyInterface) object).realmGet$betUrl();
        if (realmGet$betUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.betUrlIndex, rowIndex, realmGet$betUrl, false);
        }
        String realmGet$ticketUrl = ((GameRealmProxyInterface) object).realmGet$ticketUrl();
        if (realmGet$ticketUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, realmGet$ticketUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.winnerTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winnerTeam(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$currentTeam(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondPicIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$diamondPic(), false);
        String realmGet$gameInfo = ((GameRealmProxyInterface) object).realmGet$gameInfo();
        if (realmGet$gameInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, realmGet$gameInfo, false);
        }
        String realmGet$gameInfo2 = ((GameRealmProxyInterface) object).realmGet$gameInfo2();
        if (realmGet$gameInfo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, realmGet$gameInfo2, false);
        }
        // The returned row index is also the value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, column info and primary key column once, then
     * writes each object from the iterator with the same rules, including the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Game.class);
        long tableNativePtr = table.getNativePtr();
        GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
        long pkColumnIndex = columnInfo.idIndex;
        Game object = null;
        while (objects.hasNext()) {
            object = (Game) objects.next();
            // An object already in the cache was written earlier in this batch or reached as a
            // nested object, so it is not written again.
            if(!cache.containsKey(object)) {
                // An object managed by the same realm only records its row index, so links from
                // other objects in the batch can still point to it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((GameRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id aborts the batch at this object; objects already written
                    // earlier in the loop stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueIdIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leagueId(), false);
                String realmGet$statusList = ((GameRealmProxyInterface) object).realmGet$statusList();
                if (realmGet$statusList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusListIndex, rowIndex, realmGet$statusList, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$league(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leaguetypeIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leaguetype(), false);
                String realmGet$gameId = ((GameRealmProxyInterface) object).realmGet$gameId();
                if (realmGet$gameId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGet$gameId, false);
                }
                String realmGet$status = ((GameRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$statusDisplay = ((GameRealmProxyInterface) object).realmGet$statusDisplay();
                if (realmGet$statusDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, realmGet$statusDisplay, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$scheduled(), false);
                String realmGet$network = ((GameRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                }
                String realmGet$satellite = ((GameRealmProxyInterface) object).realmGet$satellite();
                if (realmGet$satellite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.satelliteIndex, rowIndex, realmGet$satellite, false);
                }
                String realmGet$cable = ((GameRealmProxyInterface) object).realmGet$cable();
                if (realmGet$cable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cableIndex, rowIndex, realmGet$cable, false);
                }
                String realmGet$radio = ((GameRealmProxyInterface) object).realmGet$radio();
                if (realmGet$radio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.radioIndex, rowIndex, realmGet$radio, false);
                }
                String realmGet$internet = ((GameRealmProxyInterface) object).realmGet$internet();
                if (realmGet$internet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.weekIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$week(), false);
                String realmGet$clock = ((GameRealmProxyInterface) object).realmGet$clock();
                if (realmGet$clock != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
                }
                String realmGet$currentPeriod = ((GameRealmProxyInterface) object).realmGet$currentPeriod();
                if (realmGet$currentPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, realmGet$currentPeriod, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.gameDateIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$gameDate(), false);

                Team homeTeamObj = ((GameRealmProxyInterface) object).realmGet$homeTeam();
                if (homeTeamObj != null) {
                    Long cachehomeTeam = cache.get(homeTeamObj);
                    if (cachehomeTeam == null) {
                        cachehomeTeam = TeamRealmProxy.insert(realm, homeTeamObj, cache);
                    }
                    // Sets links with table.setLink, where the single insert uses
                    // Table.nativeSetLink; both receive the column key, row index and target row.
                    table.setLink(columnInfo.homeTeamIndex, rowIndex, cachehomeTeam, false);
                }

                Team awayTeamObj = ((GameRealmProxyInterface) object).realmGet$awayTeam();
                if (awayTeamObj != null) {
                    Long cacheawayTeam = cache.get(awayTeamObj);
                    if (cacheawayTeam == null) {
                        cacheawayTeam = TeamRealmProxy.insert(realm, awayTeamObj, cache);
                    }
                    table.setLink(columnInfo.awayTeamIndex, rowIndex, cacheawayTeam, false);
                }

                RealmList<Score> scoreList = ((GameRealmProxyInterface) object).realmGet$score();
                if (scoreList != null) {
                    // Appends scores on the row just created, inserting uncached ones through
                    // ScoreRealmProxy.
                    OsList scoreOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scoreIndex);
                    for (Score scoreItem : scoreList) {
                        Long cacheItemIndexscore = cache.get(scoreItem);
                        if (cacheItemIndexscore == null) {
                            cacheItemIndexscore = ScoreRealmProxy.insert(realm, scoreItem, cache);
                        }
                        scoreOsList.addRow(cacheItemIndexscore);
                    }
                }

                String realmGet$scoreDisplay = ((GameRealmProxyInterface) object).realmGet$scoreDisplay();
                if (realmGet$scoreDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, realmGet$scoreDisplay, false);
                }
                String realmGet$name = ((GameRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }

                Venue venueObj = ((GameRealmProxyInterface) object).realmGet$venue();
                if (venueObj != null) {
                    Long cachevenue = cache.get(venueObj);
                    if (cachevenue == null) {
                        cachevenue = VenueRealmProxy.insert(realm, venueObj, cache);
                    }
                    table.setLink(columnInfo.venueIndex, rowIndex, cachevenue, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.winPctIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winPct(), false);

                RealmList<Odds> oddsList = ((GameRealmProxyInterface) object).realmGet$odds();
                if (oddsList != null) {
                    // Appends odds the same way, inserting uncached ones through OddsRealmProxy.
                    OsList oddsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oddsIndex);
                    for (Odds oddsItem : oddsList) {
                        Long cacheItemIndexodds = cache.get(oddsItem);
                        if (cacheItemIndexodds == null) {
                            cacheItemIndexodds = OddsRealmProxy.insert(realm, oddsItem, cache);
                        }
                        oddsOsList.addRow(cacheItemIndexodds);
                    }
                }

                String realmGet$betUrl = ((GameRealmProxyInterface) object).realmGet$betUrl();
                if (realmGet$betUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.betUrlIndex, rowIndex, realmGet$betUrl, false);
                }
                String realmGet$ticketUrl = ((GameRealmProxyInterface) object).realmGet$ticketUrl();
                if (realmGet$ticketUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, realmGet$ticketUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.winnerTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winnerTeam(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$currentTeam(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondPicIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$diamondPic(), false);
                String realmGet$gameInfo = ((GameRealmProxyInterface) object).realmGet$gameInfo();
                if (realmGet$gameInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, realmGet$gameInfo, false);
                }
                String realmGet$gameInfo2 = ((GameRealmProxyInterface) object).realmGet$gameInfo2();
                if (realmGet$gameInfo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, realmGet$gameInfo2, false);
                }
            }
        }
    }

    /**
     * Writes one Game through native calls and reuses a row with the same id when there is one.
     * Unlike insert, every column is written, with nulls written explicitly and links nullified,
     * so values left from an earlier save do not survive. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, Game object, Map<RealmModel, Long> cache) {
        // An object already managed by the same realm is returned as its row index, without any
        // write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Game.class);
        long tableNativePtr = table.getNativePtr();
        GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((GameRealmProxyInterface) object).realmGet$id();
        // Searches the primary key column for the id.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
        }
        // A found row is reused instead of raising the duplicate-key error insert gives.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
        }
        // Cached before links are followed, so references back to this Game end here.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueIdIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leagueId(), false);
        String realmGet$statusList = ((GameRealmProxyInterface) object).realmGet$statusList();
        if (realmGet$statusList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusListIndex, rowIndex, realmGet$statusList, false);
        } else {
            // Explicit null, so an old statusList on a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusListIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$league(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leaguetypeIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leaguetype(), false);
        String realmGet$gameId = ((GameRealmProxyInterface) object).realmGet$gameId();
        if (realmGet$gameId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGet$gameId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameIdIndex, rowIndex, false);
        }
        String realmGet$status = ((GameRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$statusDisplay = ((GameRealmProxyInterface) object).realmGet$statusDisplay();
        if (realmGet$statusDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, realmGet$statusDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$scheduled(), false);
        String realmGet$network = ((GameRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
        }
        String realmGet$satellite = ((GameRealmProxyInterface) object).realmGet$satellite();
        if (realmGet$satellite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.satelliteIndex, rowIndex, realmGet$satellite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.satelliteIndex, rowIndex, false);
        }
        String realmGet$cable = ((GameRealmProxyInterface) object).realmGet$cable();
        if (realmGet$cable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cableIndex, rowIndex, realmGet$cable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cableIndex, rowIndex, false);
        }
        String realmGet$radio = ((GameRealmProxyInterface) object).realmGet$radio();
        if (realmGet$radio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.radioIndex, rowIndex, realmGet$radio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.radioIndex, rowIndex, false);
        }
        String realmGet$internet = ((GameRealmProxyInterface) object).realmGet$internet();
        if (realmGet$internet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internetIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weekIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$week(), false);
        String realmGet$clock = ((GameRealmProxyInterface) object).realmGet$clock();
        if (realmGet$clock != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clockIndex, rowIndex, false);
        }
        String realmGet$currentPeriod = ((GameRealmProxyInterface) object).realmGet$currentPeriod();
        if (realmGet$currentPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, realmGet$currentPeriod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.gameDateIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$gameDate(), false);

        Team homeTeamObj = ((GameRealmProxyInterface) object).realmGet$homeTeam();
        if (homeTeamObj != null) {
            Long cachehomeTeam = cache.get(homeTeamObj);
            if (cachehomeTeam == null) {
                cachehomeTeam = TeamRealmProxy.insertOrUpdate(realm, homeTeamObj, cache);
            }
            // Links to the Team, inserting or updating it first when it is not cached.
            Table.nativeSetLink(tableNativePtr, columnInfo.homeTeamIndex, rowIndex, cachehomeTeam, false);
        } else {
            // A null Team removes any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.homeTeamIndex, rowIndex);
        }

        Team awayTeamObj = ((GameRealmProxyInterface) object).realmGet$awayTeam();
        if (awayTeamObj != null) {
            Long cacheawayTeam = cache.get(awayTeamObj);
            if (cacheawayTeam == null) {
                cacheawayTeam = TeamRealmProxy.insertOrUpdate(realm, awayTeamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.awayTeamIndex, rowIndex, cacheawayTeam, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.awayTeamIndex, rowIndex);
        }

        // Works on the stored list of the row, which on a reused row may already hold Score links.
        OsList scoreOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scoreIndex);
        RealmList<Score> scoreList = ((GameRealmProxyInterface) object).realmGet$score();
        // With equal sizes, each slot is repointed in place. For example, a stored list of 4 and a
        // source of 4 gives four setRow calls; a source of 3 clears and appends three.
        if (scoreList != null && scoreList.size() == scoreOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = scoreList.size();
            for (int i = 0; i < objects; i++) {
                Score scoreItem = scoreList.get(i);
                Long cacheItemIndexscore = cache.get(scoreItem);
                if (cacheItemIndexscore == null) {
                    cacheItemIndexscore = ScoreRealmProxy.insertOrUpdate(realm, scoreItem, cache);
                }
                scoreOsList.setRow(i, cacheItemIndexscore);
            }
        } else {
            // Sizes differ or the source list is null: the stored list is emptied, and a null
            // source leaves it empty.
            scoreOsList.removeAll();
            if (scoreList != null) {
                for (Score scoreItem : scoreList) {
                    Long cacheItemIndexscore = cache.get(scoreItem);
                    if (cacheItemIndexscore == null) {
                        cacheItemIndexscore = ScoreRealmProxy.insertOrUpdate(realm, scoreItem, cache);
                    }
                    scoreOsList.addRow(cacheItemIndexscore);
                }
            }
        }

        String realmGet$scoreDisplay = ((GameRealmProxyInterface) object).realmGet$scoreDisplay();
        if (realmGet$scoreDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, realmGet$scoreDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, false);
        }
        String realmGet$name = ((GameRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        // Same cache-or-write link handling as the teams, with nativeNullifyLink when the Venue is
        // null.
        Venue venueObj = ((GameRealmProxyInterface) object).realmGet$venue();
        if (venueObj != null) {
            Long cachevenue = cache.get(venueObj);
            if (cachevenue == null) {
                cachevenue = VenueRealmProxy.insertOrUpdate(realm, venueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cachevenue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.venueIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.winPctIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winPct(), false);

        // Same in-place-or-rebuild list handling as score, for odds.
        OsList oddsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oddsIndex);
        RealmList<Odds> oddsList = ((GameRealmProxyInterface) object).realmGet$odds();
        if (oddsList != null && oddsList.size() == oddsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = oddsList.size();
            for (int i = 0; i < objects; i++) {
                Odds oddsItem = oddsList.get(i);
                Long cacheItemIndexodds = cache.get(oddsItem);
                if (cacheItemIndexodds == null) {
                    cacheItemIndexodds = OddsRealmProxy.insertOrUpdate(realm, oddsItem, cache);
                }
                oddsOsList.setRow(i, cacheItemIndexodds);
            }
        } else {
            oddsOsList.removeAll();
            if (oddsList != null) {
                for (Odds oddsItem : oddsList) {
                    Long cacheItemIndexodds = cache.get(oddsItem);
                    if (cacheItemIndexodds == null) {
                        cacheItemIndexodds = OddsRealmProxy.insertOrUpdate(realm, oddsItem, cache);
                    }
                    oddsOsList.addRow(cacheItemIndexodds);
                }
            }
        }

        String realmGet$betUrl = ((GameRealmProxyInterface) object).realmGet$betUrl();
        if (realmGet$betUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.betUrlIndex, rowIndex, realmGet$betUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.betUrlIndex, rowIndex, false);
        }
        String realmGet$ticketUrl = ((GameRealmProxyInterface) object).realmGet$ticketUrl();
        if (realmGet$ticketUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, realmGet$ticketUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.winnerTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winnerTeam(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$currentTeam(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondPicIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$diamondPic(), false);
        String realmGet$gameInfo = ((GameRealmProxyInterface) object).realmGet$gameInfo();
        if (realmGet$gameInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, realmGet$gameInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, false);
        }
        String realmGet$gameInfo2 = ((GameRealmProxyInterface) object).realmGet$gameInfo2();
        if (realmGet$gameInfo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, realmGet$gameInfo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, false);
        }
        // Row index of the created or reused row, also stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Table, column info and key column are resolved once, and each
     * object in the iterator is created or overwritten with the same rules as the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Game.class);
        long tableNativePtr = table.getNativePtr();
        GameColumnInfo columnInfo = (GameColumnInfo) realm.getSchema().getColumnInfo(Game.class);
        long pkColumnIndex = columnInfo.idIndex;
        Game object = null;
        while (objects.hasNext()) {
            object = (Game) objects.next();
            // Objects cached earlier in the batch or reached as nested objects are skipped, so an
            // object that appears twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((GameRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when no row has this id; otherwise the found row
                    // is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GameRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueIdIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leagueId(), false);
                String realmGet$statusList = ((GameRealmProxyInterface) object).realmGet$statusList();
                if (realmGet$statusList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusListIndex, rowIndex, realmGet$statusList, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusListIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$league(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leaguetypeIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$leaguetype(), false);
                String realmGet$gameId = ((GameRealmProxyInterface) object).realmGet$gameId();
                if (realmGet$gameId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGet$gameId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameIdIndex, rowIndex, false);
                }
                String realmGet$status = ((GameRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$statusDisplay = ((GameRealmProxyInterface) object).realmGet$statusDisplay();
                if (realmGet$statusDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, realmGet$statusDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusDisplayIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$scheduled(), false);
                String realmGet$network = ((GameRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
                }
                String realmGet$satellite = ((GameRealmProxyInterface) object).realmGet$satellite();
                if (realmGet$satellite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.satelliteIndex, rowIndex, realmGet$satellite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.satelliteIndex, rowIndex, false);
                }
                String realmGet$cable = ((GameRealmProxyInterface) object).realmGet$cable();
                if (realmGet$cable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cableIndex, rowIndex, realmGet$cable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cableIndex, rowIndex, false);
                }
                String realmGet$radio = ((GameRealmProxyInterface) object).realmGet$radio();
                if (realmGet$radio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.radioIndex, rowIndex, realmGet$radio, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.radioIndex, rowIndex, false);
                }
                String realmGet$internet = ((GameRealmProxyInterface) object).realmGet$internet();
                if (realmGet$internet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.internetIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.weekIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$week(), false);
                String realmGet$clock = ((GameRealmProxyInterface) object).realmGet$clock();
                if (realmGet$clock != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clockIndex, rowIndex, false);
                }
                String realmGet$currentPeriod = ((GameRealmProxyInterface) object).realmGet$currentPeriod();
                if (realmGet$currentPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, realmGet$currentPeriod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentPeriodIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.gameDateIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$gameDate(), false);

                Team homeTeamObj = ((GameRealmProxyInterface) object).realmGet$homeTeam();
                if (homeTeamObj != null) {
                    Long cachehomeTeam = cache.get(homeTeamObj);
                    if (cachehomeTeam == null) {
                        cachehomeTeam = TeamRealmProxy.insertOrUpdate(realm, homeTeamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.homeTeamIndex, rowIndex, cachehomeTeam, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.homeTeamIndex, rowIndex);
                }

                Team awayTeamObj = ((GameRealmProxyInterface) object).realmGet$awayTeam();
                if (awayTeamObj != null) {
                    Long cacheawayTeam = cache.get(awayTeamObj);
                    if (cacheawayTeam == null) {
                        cacheawayTeam = TeamRealmProxy.insertOrUpdate(realm, awayTeamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.awayTeamIndex, rowIndex, cacheawayTeam, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.awayTeamIndex, rowIndex);
                }

                // The stored score list of the row is compared with the source: slots are
                // overwritten when the sizes are equal, and otherwise it is cleared and refilled.
                OsList scoreOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scoreIndex);
                RealmList<Score> scoreList = ((GameRealmProxyInterface) object).realmGet$score();
                if (scoreList != null && scoreList.size() == scoreOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = scoreList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Score scoreItem = scoreList.get(i);
                        Long cacheItemIndexscore = cache.get(scoreItem);
                        if (cacheItemIndexscore == null) {
                            cacheItemIndexscore = ScoreRealmProxy.insertOrUpdate(realm, scoreItem, cache);
                        }
                        scoreOsList.setRow(i, cacheItemIndexscore);
                    }
                } else {
                    scoreOsList.removeAll();
                    if (scoreList != null) {
                        for (Score scoreItem : scoreList) {
                            Long cacheItemIndexscore = cache.get(scoreItem);
                            if (cacheItemIndexscore == null) {
                                cacheItemIndexscore = ScoreRealmProxy.insertOrUpdate(realm, scoreItem, cache);
                            }
                            scoreOsList.addRow(cacheItemIndexscore);
                        }
                    }
                }

                String realmGet$scoreDisplay = ((GameRealmProxyInterface) object).realmGet$scoreDisplay();
                if (realmGet$scoreDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, realmGet$scoreDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreDisplayIndex, rowIndex, false);
                }
                String realmGet$name = ((GameRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                Venue venueObj = ((GameRealmProxyInterface) object).realmGet$venue();
                if (venueObj != null) {
                    Long cachevenue = cache.get(venueObj);
                    if (cachevenue == null) {
                        cachevenue = VenueRealmProxy.insertOrUpdate(realm, venueObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cachevenue, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.venueIndex, rowIndex);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.winPctIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winPct(), false);

                // Same list reconciliation for odds.
                OsList oddsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oddsIndex);
                RealmList<Odds> oddsList = ((GameRealmProxyInterface) object).realmGet$odds();
                if (oddsList != null && oddsList.size() == oddsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = oddsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Odds oddsItem = oddsList.get(i);
                        Long cacheItemIndexodds = cache.get(oddsItem);
                        if (cacheItemIndexodds == null) {
                            cacheItemIndexodds = OddsRealmProxy.insertOrUpdate(realm, oddsItem, cache);
                        }
                        oddsOsList.setRow(i, cacheItemIndexodds);
                    }
                } else {
                    oddsOsList.removeAll();
                    if (oddsList != null) {
                        for (Odds oddsItem : oddsList) {
                            Long cacheItemIndexodds = cache.get(oddsItem);
                            if (cacheItemIndexodds == null) {
                                cacheItemIndexodds = OddsRealmProxy.insertOrUpdate(realm, oddsItem, cache);
                            }
                            oddsOsList.addRow(cacheItemIndexodds);
                        }
                    }
                }

                String realmGet$betUrl = ((GameRealmProxyInterface) object).realmGet$betUrl();
                if (realmGet$betUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.betUrlIndex, rowIndex, realmGet$betUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.betUrlIndex, rowIndex, false);
                }
                String realmGet$ticketUrl = ((GameRealmProxyInterface) object).realmGet$ticketUrl();
                if (realmGet$ticketUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, realmGet$ticketUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.winnerTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$winnerTeam(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentTeamIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$currentTeam(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondPicIndex, rowIndex, ((GameRealmProxyInterface) object).realmGet$diamondPic(), false);
                String realmGet$gameInfo = ((GameRealmProxyInterface) object).realmGet$gameInfo();
                if (realmGet$gameInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, realmGet$gameInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameInfoIndex, rowIndex, false);
                }
                String realmGet$gameInfo2 = ((GameRealmProxyInterface) object).realmGet$gameInfo2();
                if (realmGet$gameInfo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, realmGet$gameInfo2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameInfo2Index, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Game, following links up to maxDepth levels. Single
     * links go to the other proxies at currentDepth + 1. Lists are set to null once currentDepth
     * reaches maxDepth. The cache keeps one unmanaged object per managed source, along with the
     * shallowest depth at which it was filled.
     */
    public static Game createDetachedCopy(Game realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source, which is how deeper links end up
        // null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Game unmanagedObject;
        // The first visit creates the unmanaged object and caches it at this depth before any
        // fields are copied, so cycles back to this Game reuse it.
        if (cachedObject == null) {
            unmanagedObject = new Game();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a Game cached at depth 1 and met again at depth 2 is returned as it is. Met
            // again at depth 0, it is filled again, because a shallower visit can follow one more
            // level of links.
            if (currentDepth >= cachedObject.minDepth) {
                return (Game)cachedObject.object;
            }
            // Refills the existing unmanaged object rather than making a new one, so every
            // reference already handed out sees the deeper copy.
            unmanagedObject = (Game)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        GameRealmProxyInterface unmanagedCopy = (GameRealmProxyInterface) unmanagedObject;
        GameRealmProxyInterface realmSource = (GameRealmProxyInterface) realmObject;
        // Copies the id too. The unmanaged Game stores it as a plain value, unlike the managed
        // setter, which refuses a change.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$leagueId(realmSource.realmGet$leagueId());
        unmanagedCopy.realmSet$statusList(realmSource.realmGet$statusList());
        unmanagedCopy.realmSet$league(realmSource.realmGet$league());
        unmanagedCopy.realmSet$leaguetype(realmSource.realmGet$leaguetype());
        unmanagedCopy.realmSet$gameId(realmSource.realmGet$gameId());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$statusDisplay(realmSource.realmGet$statusDisplay());
        unmanagedCopy.realmSet$scheduled(realmSource.realmGet$scheduled());
        unmanagedCopy.realmSet$network(realmSource.realmGet$network());
        unmanagedCopy.realmSet$satellite(realmSource.realmGet$satellite());
        unmanagedCopy.realmSet$cable(realmSource.realmGet$cable());
        unmanagedCopy.realmSet$radio(realmSource.realmGet$radio());
        unmanagedCopy.realmSet$internet(realmSource.realmGet$internet());
        unmanagedCopy.realmSet$week(realmSource.realmGet$week());
        unmanagedCopy.realmSet$clock(realmSource.realmGet$clock());
        unmanagedCopy.realmSet$currentPeriod(realmSource.realmGet$currentPeriod());
        // Scalars are copied as they are. The links and lists below are deep-copied through the
        // other proxies, each one level deeper.
        unmanagedCopy.realmSet$gameDate(realmSource.realmGet$gameDate());

        // Deep copy of homeTeam
        unmanagedCopy.realmSet$homeTeam(TeamRealmProxy.createDetachedCopy(realmSource.realmGet$homeTeam(), currentDepth + 1, maxDepth, cache));

        // Deep copy of awayTeam
        unmanagedCopy.realmSet$awayTeam(TeamRealmProxy.createDetachedCopy(realmSource.realmGet$awayTeam(), currentDepth + 1, maxDepth, cache));

        // Deep copy of score
        if (currentDepth == maxDepth) {
            // With maxDepth 0 the Game itself is copied, but its score list becomes null rather
            // than an empty list.
            unmanagedCopy.realmSet$score(null);
        } else {
            // The new unmanaged list is installed on the copy before it is filled, so the copy
            // holds it even while elements are still being added.
            RealmList<Score> managedscoreList = realmSource.realmGet$score();
            RealmList<Score> unmanagedscoreList = new RealmList<Score>();
            unmanagedCopy.realmSet$score(unmanagedscoreList);
            int nextDepth = currentDepth + 1;
            int size = managedscoreList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper. An element beyond the limit comes back
                // as whatever ScoreRealmProxy returns for that depth.
                Score item = ScoreRealmProxy.createDetachedCopy(managedscoreList.get(i), nextDepth, maxDepth, cache);
                unmanagedscoreList.add(item);
            }
        }
        unmanagedCopy.realmSet$scoreDisplay(realmSource.realmGet$scoreDisplay());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of venue
        unmanagedCopy.realmSet$venue(VenueRealmProxy.createDetachedCopy(realmSource.realmGet$venue(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$winPct(realmSource.realmGet$winPct());

        // Deep copy of odds
        if (currentDepth == maxDepth) {
            // Same depth cut-off as score: at the limit the odds list is null.
            unmanagedCopy.realmSet$odds(null);
        } else {
            RealmList<Odds> managedoddsList = realmSource.realmGet$odds();
            RealmList<Odds> unmanagedoddsList = new RealmList<Odds>();
            unmanagedCopy.realmSet$odds(unmanagedoddsList);
            int nextDepth = currentDepth + 1;
            int size = managedoddsList.size();
            for (int i = 0; i < size; i++) {
                Odds item = OddsRealmProxy.createDetachedCopy(managedoddsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoddsList.add(item);
            }
        }
        unmanagedCopy.realmSet$betUrl(realmSource.realmGet$betUrl());
        unmanagedCopy.realmSet$ticketUrl(realmSource.realmGet$ticketUrl());
        unmanagedCopy.realmSet$winnerTeam(realmSource.realmGet$winnerTeam());
        unmanagedCopy.realmSet$currentTeam(realmSource.realmGet$currentTeam());
        unmanagedCopy.realmSet$diamondPic(realmSource.realmGet$diamondPic());
        unmanagedCopy.realmSet$gameInfo(realmSource.realmGet$gameInfo());
        unmanagedCopy.realmSet$gameInfo2(realmSource.realmGet$gameInfo2());
        // Returns the same unmanaged object that is cached for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed Game, except id, with the values of newObject.
     * Links and list elements are taken from the cache or copied with update forced to true. It is
     * reached from copyOrUpdate when a row with the same id exists.
     */
    static Game update(Realm realm, Game realmObject, Game newObject, Map<RealmModel, RealmObjectProxy> cache) {
        GameRealmProxyInterface realmObjectTarget = (GameRealmProxyInterface) realmObject;
        GameRealmProxyInterface realmObjectSource = (GameRealmProxyInterface) newObject;
        // id is not copied, since both objects already share it and the managed setter would
        // throw.
        realmObjectTarget.realmSet$leagueId(realmObjectSource.realmGet$leagueId());
        realmObjectTarget.realmSet$statusList(realmObjectSource.realmGet$statusList());
        realmObjectTarget.realmSet$league(realmObjectSource.realmGet$league());
        realmObjectTarget.realmSet$leaguetype(realmObjectSource.realmGet$leaguetype());
        realmObjectTarget.realmSet$gameId(realmObjectSource.realmGet$gameId());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$statusDisplay(realmObjectSource.realmGet$statusDisplay());
        realmObjectTarget.realmSet$scheduled(realmObjectSource.realmGet$scheduled());
        realmObjectTarget.realmSet$network(realmObjectSource.realmGet$network());
        realmObjectTarget.realmSet$satellite(realmObjectSource.realmGet$satellite());
        realmObjectTarget.realmSet$cable(realmObjectSource.realmGet$cable());
        realmObjectTarget.realmSet$radio(realmObjectSource.realmGet$radio());
        realmObjectTarget.realmSet$internet(realmObjectSource.realmGet$internet());
        realmObjectTarget.realmSet$week(realmObjectSource.realmGet$week());
        realmObjectTarget.realmSet$clock(realmObjectSource.realmGet$clock());
        realmObjectTarget.realmSet$currentPeriod(realmObjectSource.realmGet$currentPeriod());
        realmObjectTarget.realmSet$gameDate(realmObjectSource.realmGet$gameDate());
        // A null link in the source clears the target's link. Otherwise the cached Team is used,
        // or the Team is updated or copied through TeamRealmProxy with update=true.
        Team homeTeamObj = realmObjectSource.realmGet$homeTeam();
        if (homeTeamObj == null) {
            realmObjectTarget.realmSet$homeTeam(null);
        } else {
            Team cachehomeTeam = (Team) cache.get(homeTeamObj);
            if (cachehomeTeam != null) {
                realmObjectTarget.realmSet$homeTeam(cachehomeTeam);
            } else {
                realmObjectTarget.realmSet$homeTeam(TeamRealmProxy.copyOrUpdate(realm, homeTeamObj, true, cache));
            }
        }
        Team awayTeamObj = realmObjectSource.realmGet$awayTeam();
        if (awayTeamObj == null) {
            realmObjectTarget.realmSet$awayTeam(null);
        } else {
            Team cacheawayTeam = (Team) cache.get(awayTeamObj);
            if (cacheawayTeam != null) {
                realmObjectTarget.realmSet$awayTeam(cacheawayTeam);
            } else {
                realmObjectTarget.realmSet$awayTeam(TeamRealmProxy.copyOrUpdate(realm, awayTeamObj, true, cache));
            }
        }
        // Lists are reconciled like in insertOrUpdate: set each slot when the sizes match,
        // otherwise clear and append. A null source list leaves the target empty.
        RealmList<Score> scoreList = realmObjectSource.realmGet$score();
        RealmList<Score> scoreRealmList = realmObjectTarget.realmGet$score();
        // The equal-size path keeps the same list length and only changes which rows the slots
        // point to.
        if (scoreList != null && scoreList.size() == scoreRealmList.size()) {
            int objects = scoreList.size();
            for (int i = 0; i < objects; i++) {
                Score scoreItem = scoreList.get(i);
                Score cachescore = (Score) cache.get(scoreItem);
                if (cachescore != null) {
                    scoreRealmList.set(i, cachescore);
                } else {
                    scoreRealmList.set(i, ScoreRealmProxy.copyOrUpdate(realm, scoreItem, true, cache));
                }
            }
        } else {
            // Example: the target holds 5 scores and the source holds 2, so the target is cleared
            // and the two copied Scores are appended.
            scoreRealmList.clear();
            if (scoreList != null) {
                for (int i = 0; i < scoreList.size(); i++) {
                    Score scoreItem = scoreList.get(i);
                    Score cachescore = (Score) cache.get(scoreItem);
                    if (cachescore != null) {
                        scoreRealmList.add(cachescore);
                    } else {
                        scoreRealmList.add(ScoreRealmProxy.copyOrUpdate(realm, scoreItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$scoreDisplay(realmObjectSource.realmGet$scoreDisplay());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        // Same cache-or-copy link handling as the teams, for the Venue.
        Venue venueObj = realmObjectSource.realmGet$venue();
        if (venueObj == null) {
            realmObjectTarget.realmSet$venue(null);
        } else {
            Venue cachevenue = (Venue) cache.get(venueObj);
            if (cachevenue != null) {
                realmObjectTarget.realmSet$venue(cachevenue);
            } else {
                realmObjectTarget.realmSet$venue(VenueRealmProxy.copyOrUpdate(realm, venueObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$winPct(realmObjectSource.realmGet$winPct());
        // Same list reconciliation as score, for odds.
        RealmList<Odds> oddsList = realmObjectSource.realmGet$odds();
        RealmList<Odds> oddsRealmList = realmObjectTarget.realmGet$odds();
        if (oddsList != null && oddsList.size() == oddsRealmList.size()) {
            int objects = oddsList.size();
            for (int i = 0; i < objects; i++) {
                Odds oddsItem = oddsList.get(i);
                Odds cacheodds = (Odds) cache.get(oddsItem);
                if (cacheodds != null) {
                    oddsRealmList.set(i, cacheodds);
                } else {
                    oddsRealmList.set(i, OddsRealmProxy.copyOrUpdate(realm, oddsItem, true, cache));
                }
            }
        } else {
            oddsRealmList.clear();
            if (oddsList != null) {
                for (int i = 0; i < oddsList.size(); i++) {
                    Odds oddsItem = oddsList.get(i);
                    Odds cacheodds = (Odds) cache.get(oddsItem);
                    if (cacheodds != null) {
                        oddsRealmList.add(cacheodds);
                    } else {
                        oddsRealmList.add(OddsRealmProxy.copyOrUpdate(realm, oddsItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$betUrl(realmObjectSource.realmGet$betUrl());
        realmObjectTarget.realmSet$ticketUrl(realmObjectSource.realmGet$ticketUrl());
        realmObjectTarget.realmSet$winnerTeam(realmObjectSource.realmGet$winnerTeam());
        realmObjectTarget.realmSet$currentTeam(realmObjectSource.realmGet$currentTeam());
        realmObjectTarget.realmSet$diamondPic(realmObjectSource.realmGet$diamondPic());
        realmObjectTarget.realmSet$gameInfo(realmObjectSource.realmGet$gameInfo());
        realmObjectTarget.realmSet$gameInfo2(realmObjectSource.realmGet$gameInfo2());
        // Returns the target managed object passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Lists every property in schema order inside braces. Null strings print as "null", links
     * print only the type name, and lists print only their size, so the output never walks linked
     * objects.
     */
    @Override
    public String toString() {
        // An invalid object has no readable row, so no getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Game = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leagueId:");
        stringBuilder.append(realmGet$leagueId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusList:");
        stringBuilder.append(realmGet$statusList() != null ? realmGet$statusList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{league:");
        stringBuilder.append(realmGet$league());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leaguetype:");
        stringBuilder.append(realmGet$leaguetype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameId:");
        stringBuilder.append(realmGet$gameId() != null ? realmGet$gameId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusDisplay:");
        stringBuilder.append(realmGet$statusDisplay() != null ? realmGet$statusDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduled:");
        stringBuilder.append(realmGet$scheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{network:");
        stringBuilder.append(realmGet$network() != null ? realmGet$network() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{satellite:");
        stringBuilder.append(realmGet$satellite() != null ? realmGet$satellite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cable:");
        stringBuilder.append(realmGet$cable() != null ? realmGet$cable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{radio:");
        stringBuilder.append(realmGet$radio() != null ? realmGet$radio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internet:");
        stringBuilder.append(realmGet$internet() != null ? realmGet$internet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{week:");
        stringBuilder.append(realmGet$week());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clock:");
        stringBuilder.append(realmGet$clock() != null ? realmGet$clock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentPeriod:");
        stringBuilder.append(realmGet$currentPeriod() != null ? realmGet$currentPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameDate:");
        stringBuilder.append(realmGet$gameDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeTeam:");
        // Shows only whether the link is set, not the Team's fields, so printing stays shallow.
        stringBuilder.append(realmGet$homeTeam() != null ? "Team" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayTeam:");
        stringBuilder.append(realmGet$awayTeam() != null ? "Team" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        // Shows the list's size only, for example RealmList<Score>[3] for three linked scores.
        stringBuilder.append("RealmList<Score>[").append(realmGet$score().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreDisplay:");
        stringBuilder.append(realmGet$scoreDisplay() != null ? realmGet$scoreDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{venue:");
        stringBuilder.append(realmGet$venue() != null ? "Venue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{winPct:");
        stringBuilder.append(realmGet$winPct());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odds:");
        stringBuilder.append("RealmList<Odds>[").append(realmGet$odds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{betUrl:");
        stringBuilder.append(realmGet$betUrl() != null ? realmGet$betUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketUrl:");
        stringBuilder.append(realmGet$ticketUrl() != null ? realmGet$ticketUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{winnerTeam:");
        stringBuilder.append(realmGet$winnerTeam());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentTeam:");
        stringBuilder.append(realmGet$currentTeam());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diamondPic:");
        stringBuilder.append(realmGet$diamondPic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameInfo:");
        stringBuilder.append(realmGet$gameInfo() != null ? realmGet$gameInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameInfo2:");
        stringBuilder.append(realmGet$gameInfo2() != null ? realmGet$gameInfo2() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened with "Game = proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and helpers access to this object's realm and row, as in copyOrUpdate
     * and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of the realm path, table name and row index, matching the three things equals compares.
     * It changes if the object's row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: each part is folded in as 31 times the running result plus
        // the part's hash, with 0 for a null name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 5 this adds 5; for index 4294967301, that
        // is 2^32 + 5, the XOR with 1 gives 2^32 + 4, and the int cast keeps 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table in a realm at the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain unmanaged Game is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        GameRealmProxy aGame = (GameRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGame.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGame.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last; the same path and table with different rows are different
        // objects.
        if (proxyState.getRow$realm().getIndex() != aGame.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
