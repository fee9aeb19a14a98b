/*
 * Maps the League model onto a Realm table row so that reads and writes of its thirteen fields go
 * straight to the database. The nested LeagueColumnInfo resolves each field name to a column index
 * once, and every realmGet$ and realmSet$ accessor reads or writes the row held in proxyState at
 * those indexes. Static helpers declare the expected schema and move League data in and out of a
 * Realm: from a JSON object or stream, by deep copy or update of unmanaged objects, by direct row
 * insertion, or back out as a detached unmanaged copy. Nested Tab, StatsSelection and GameDetails
 * values are handed to their own proxies' matching helpers. Each recursive path shares an identity
 * cache so an object met twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Managed subclass of League whose accessors act on a live database row, not on Java fields. An
 * instance is useful only after realm$injectObjectContext has filled columnInfo and proxyState.
 * Every getter and setter relies on both being set. The four Tab list fields cache the RealmList
 * wrappers handed out by the getters, so repeated calls return the same list object.
 */
public class LeagueRealmProxy extends com.norrinia.breakingsports.api.models.League
        implements RealmObjectProxy, LeagueRealmProxyInterface {

    /**
     * Holds the column index of each League property in the open schema. The accessors address row
     * cells with these numbers, not with field names. Indexes depend on the schema actually
     * opened, so they are looked up at runtime and never hard-coded.
     */
    static final class LeagueColumnInfo extends ColumnInfo {
        /**
         * Thirteen indexes, one for each persisted property. The count matches the 13 passed to
         * the base constructor and the 13 properties declared in createExpectedObjectSchemaInfo.
         */
        long idIndex;
        long nameIndex;
        long aliasIndex;
        long uidIndex;
        long imageurlIndex;
        long typeIndex;
        long sortOrderIndex;
        long tabIndex;
        long playerTabIndex;
        long teamTabIndex;
        long coachTabIndex;
        long statsSelectionIndex;
        long gameDetailsIndex;

        /**
         * Builds the index table from a live schema by asking the "League" object schema for each
         * property's column. A property name missing from that schema would make the lookup fail
         * here, before any accessor could use a bad index.
         */
        LeagueColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 is the number of column details the base class should expect, equal to the number
            // of addColumnDetails calls below. Adding a field means raising this count too.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("League");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.aliasIndex = addColumnDetails("alias", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", objectSchemaInfo);
            this.imageurlIndex = addColumnDetails("imageurl", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.sortOrderIndex = addColumnDetails("sortOrder", objectSchemaInfo);
            this.tabIndex = addColumnDetails("tab", objectSchemaInfo);
            this.playerTabIndex = addColumnDetails("playerTab", objectSchemaInfo);
            this.teamTabIndex = addColumnDetails("teamTab", objectSchemaInfo);
            this.coachTabIndex = addColumnDetails("coachTab", objectSchemaInfo);
            this.statsSelectionIndex = addColumnDetails("statsSelection", objectSchemaInfo);
            this.gameDetailsIndex = addColumnDetails("gameDetails", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles the shared details
         * and the mutable flag. The explicit copy call then moves over the thirteen subclass index
         * fields, which the base class does not know about.
         */
        LeagueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LeagueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LeagueColumnInfo src = (LeagueColumnInfo) rawSrc;
            final LeagueColumnInfo dst = (LeagueColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.aliasIndex = src.aliasIndex;
            dst.uidIndex = src.uidIndex;
            dst.imageurlIndex = src.imageurlIndex;
            dst.typeIndex = src.typeIndex;
            dst.sortOrderIndex = src.sortOrderIndex;
            dst.tabIndex = src.tabIndex;
            dst.playerTabIndex = src.playerTabIndex;
            dst.teamTabIndex = src.teamTabIndex;
            dst.coachTabIndex = src.coachTabIndex;
            dst.statsSelectionIndex = src.statsSelectionIndex;
            dst.gameDetailsIndex = src.gameDetailsIndex;
        }
    }

    /**
     * Column indexes for this object's table, set once in realm$injectObjectContext from the
     * thread's object context.
     */
    private LeagueColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and records whether construction is still in progress.
     * Setters test that construction flag to decide between the default-value path and the normal
     * write path.
     */
    private ProxyState<com.norrinia.breakingsports.api.models.League> proxyState;
    /**
     * Lazily created wrapper for the tab link list. It stays null until the first realmGet$tab
     * call and is then reused, so callers share one RealmList per proxy. The next three fields do
     * the same for playerTab, teamTab and coachTab.
     */
    private RealmList<com.norrinia.breakingsports.api.models.Tab> tabRealmList;
    private RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabRealmList;
    private RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabRealmList;
    private RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabRealmList;
    /**
     * Built once when the class loads. It is the schema Realm compares against or creates for the
     * "League" table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Capacity 13 fits the thirteen names exactly. Their order matches the LeagueColumnInfo
        // constructor and the schema builder.
        List<String> fieldNames = new ArrayList<String>(13);
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("alias");
        fieldNames.add("uid");
        fieldNames.add("imageurl");
        fieldNames.add("type");
        fieldNames.add("sortOrder");
        fieldNames.add("tab");
        fieldNames.add("playerTab");
        fieldNames.add("teamTab");
        fieldNames.add("coachTab");
        fieldNames.add("statsSelection");
        fieldNames.add("gameDetails");
        // Exposed read-only, so callers of getFieldNames cannot change the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException. Setter calls made before this point see isUnderConstruction as true
     * and follow the default-value rules. Calls made after it write straight to the row.
     */
    LeagueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once when proxyState is set, so a second call cannot replace the row or realm
        // this proxy is bound to.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context the caller set. The realm, row, default-value flag and
        // excluded field list all come from it, so a proxy built without a prepared context gets
        // nulls here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LeagueColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.norrinia.breakingsports.api.models.League>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // Checks the Realm is still usable on this thread before reading. The column holds a long,
        // which is narrowed to int. Values written by realmSet$id or the insert helpers come from
        // an int, so they round-trip exactly.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the primary key is fixed. Any call reaching here throws, even one
        // passing the current value, but only after checkIfValid, so a closed Realm reports its
        // own error first.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        // Returns the stored string, or null when the cell is null, since name is declared
        // nullable in the schema.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction a value is written only if the creator asked for defaults to be
        // accepted. With acceptDefaultValue false, such as when an existing row is wrapped, the
        // call does nothing, so the row's stored name survives.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes at table level with the row index and a final true, marking the write as a
            // default value. The non-construction path uses Row setters instead.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: validate the Realm, then store null or the string. A null value clears the
        // cell rather than leaving the old text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$alias() {
        // Same read pattern as name: validity check, then the nullable string cell at aliasIndex.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.aliasIndex);
    }

    @Override
    public void realmSet$alias(String value) {
        // Same construction rule as realmSet$name: skip when defaults are refused, else write as a
        // default value and return without the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aliasIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.aliasIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aliasIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.aliasIndex, value);
        }
    }

    @Override
    public String realmGet$uid() {
        // Reads the nullable uid string. A row that never had uid set yields null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    @Override
    public void realmSet$uid(String value) {
        // Construction-time writes of uid follow the same accept-default rule as the other string
        // fields, and null becomes a null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uidIndex, value);
        }
    }

    @Override
    public String realmGet$imageurl() {
        // Reads the nullable imageurl string from its column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageurlIndex);
    }

    @Override
    public void realmSet$imageurl(String value) {
        // Same construction and normal-path handling as the other string setters, applied to
        // imageurl.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageurlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageurlIndex, value);
        }
    }

    @Override
    public int realmGet$type() {
        // type is stored as a required integer column and read back as long, then narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        // Primitive int has no null, so unlike the string setters there is no null branch. The
        // value is widened to long for storage.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Writes the int into the long column. For example, -1 is stored as the long -1 and read
        // back as -1.
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // sortOrder is read the same way as type: a required integer column narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderIndex);
    }

    @Override
    public void realmSet$sortOrder(int value) {
        // Same as realmSet$type but for sortOrder: skip when defaults are refused during
        // construction, else write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortOrderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderIndex, value);
    }

    @Override
    public RealmList<com.norrinia.breakingsports.api.models.Tab> realmGet$tab() {
        // The list is a live view of the row's link column. Adding or removing items through it
        // changes the stored links directly.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tabRealmList != null) {
            return tabRealmList;
        } else {
            // Wraps the row's native list at tabIndex in a RealmList typed for Tab, bound to this
            // Realm, and stores it so later calls reuse it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tabIndex);
            tabRealmList = new RealmList<com.norrinia.breakingsports.api.models.Tab>(com.norrinia.breakingsports.api.models.Tab.class, osList, proxyState.getRealm$realm());
            return tabRealmList;
        }
    }

    @Override
    public void realmSet$tab(RealmList<com.norrinia.breakingsports.api.models.Tab> value) {
        // During construction, a tab list given as a default is dropped when defaults are refused
        // or when "tab" is in the excluded fields. Exclusion lets the creator fill the list itself
        // afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tab")) {
                return;
            }
            // An unmanaged list cannot be linked directly. Its items are rebuilt into a new list
            // where each unmanaged Tab is first copied into the Realm with copyToRealm. Nulls and
            // already managed items pass through as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.norrinia.breakingsports.api.models.Tab> original = value;
                value = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
                for (com.norrinia.breakingsports.api.models.Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path, once it falls through, and the normal path end here. The
        // list must contain managed Tab objects, since only their row indexes are stored.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tabIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                // Checks that the linked Tab is a valid object of this Realm before its row index
                // is read. An unmanaged or foreign item fails here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes, or null: all links are removed first. For example, 2 stored links
            // and a 3-item value end with exactly those 3 links. A null value leaves the list
            // empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.norrinia.breakingsports.api.models.Tab> realmGet$playerTab() {
        // Same lazy caching as realmGet$tab, using playerTabIndex and the playerTabRealmList
        // field.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playerTabRealmList != null) {
            return playerTabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playerTabIndex);
            playerTabRealmList = new RealmList<com.norrinia.breakingsports.api.models.Tab>(com.norrinia.breakingsports.api.models.Tab.class, osList, proxyState.getRealm$realm());
            return playerTabRealmList;
        }
    }

    @Override
    public void realmSet$playerTab(RealmList<com.norrinia.breakingsports.api.models.Tab> value) {
        // Same as realmSet$tab for playerTab. The exclusion check uses the name "playerTab".
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("playerTab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.norrinia.breakingsports.api.models.Tab> original = value;
                value = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
                for (com.norrinia.breakingsports.api.models.Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Writes the playerTab links, replacing elements in place when sizes match and rebuilding
        // the list otherwise.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playerTabIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.norrinia.breakingsports.api.models.Tab> realmGet$teamTab() {
        // Same lazy caching as realmGet$tab, using teamTabIndex and the teamTabRealmList field.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamTabRealmList != null) {
            return teamTabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamTabIndex);
            teamTabRealmList = new RealmList<com.norrinia.breakingsports.api.models.Tab>(com.norrinia.breakingsports.api.models.Tab.class, osList, proxyState.getRealm$realm());
            return teamTabRealmList;
        }
    }

    @Override
    public void realmSet$teamTab(RealmList<com.norrinia.breakingsports.api.models.Tab> value) {
        // Same as realmSet$tab for teamTab: defaults may be skipped or excluded, and unmanaged
        // items are copied into the Realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("teamTab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.norrinia.breakingsports.api.models.Tab> original = value;
                value = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
                for (com.norrinia.breakingsports.api.models.Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Writes the teamTab links with the same equal-length and rebuild branches as the tab
        // setter.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamTabIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.norrinia.breakingsports.api.models.Tab> realmGet$coachTab() {
        // Same lazy caching as realmGet$tab, using coachTabIndex and the coachTabRealmList field.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (coachTabRealmList != null) {
            return coachTabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coachTabIndex);
            coachTabRealmList = new RealmList<com.norrinia.breakingsports.api.models.Tab>(com.norrinia.breakingsports.api.models.Tab.class, osList, proxyState.getRealm$realm());
            return coachTabRealmList;
        }
    }

    @Override
    public void realmSet$coachTab(RealmList<com.norrinia.breakingsports.api.models.Tab> value) {
        // Same as realmSet$tab for coachTab, with exclusion checked under the name "coachTab".
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coachTab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.norrinia.breakingsports.api.models.Tab> original = value;
                value = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
                for (com.norrinia.breakingsports.api.models.Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Writes the coachTab links with the same in-place or rebuild logic as the other list
        // setters.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coachTabIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.norrinia.breakingsports.api.models.StatsSelection realmGet$statsSelection() {
        // A single-object link. An unset link returns null rather than an object.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.statsSelectionIndex)) {
            return null;
        }
        // Loads a managed StatsSelection for the linked row index each time, with no cache, so
        // each call returns a fresh proxy object for the same row. The false and the empty list
        // mean no default values and no excluded fields apply.
        return proxyState.getRealm$realm().get(com.norrinia.breakingsports.api.models.StatsSelection.class, proxyState.getRow$realm().getLink(columnInfo.statsSelectionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$statsSelection(com.norrinia.breakingsports.api.models.StatsSelection value) {
        // During construction a default link is skipped if defaults are refused or the field is
        // excluded. An unmanaged object is copied into the Realm so it has a row to point at.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("statsSelection")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statsSelectionIndex);
            } else {
                proxyState.checkValidObject(value);
                // Sets the link at table level with the default-value flag true, as the other
                // construction-time writes do.
                row.getTable().setLink(columnInfo.statsSelectionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

            return;
        }

        // Normal path: null clears the link. Anything else must be a valid object of this Realm,
        // and its row index becomes the link target.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statsSelectionIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.statsSelectionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public com.norrinia.breakingsports.api.models.GameDetails realmGet$gameDetails() {
        // Same as realmGet$statsSelection for the gameDetails link: null when unset, else a fresh
        // managed GameDetails for the linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.gameDetailsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.norrinia.breakingsports.api.models.GameDetails.class, proxyState.getRow$realm().getLink(columnInfo.gameDetailsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$gameDetails(com.norrinia.breakingsports.api.models.GameDetails value) {
        // Same construction handling as realmSet$statsSelection: honour acceptDefaultValue and
        // excluded fields, and copy an unmanaged object into the Realm before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("gameDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.gameDetailsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.gameDetailsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

            return;
        }

        // Outside construction, clears the link for null or points it at the given managed
        // GameDetails row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.gameDetailsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.gameDetailsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the "League" table with 13 persisted properties and 0 computed ones. The
        // property list below must match LeagueColumnInfo and FIELD_NAMES.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("League", 13, 0);
        // id is declared as primary key, indexed and required, which is why realmSet$id refuses
        // changes and the JSON helpers demand an id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // The four string properties are nullable, which is why their setters and insert helpers
        // handle null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alias", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageurl", RealmFieldType.STRING, false, false, false);
        // type and sortOrder are required integers, which is why both JSON helpers throw when they
        // find a null for them.
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sortOrder", RealmFieldType.INTEGER, false, false, true);
        // The four list properties all link to the Tab class. Each becomes an OsList column
        // reached through its own index.
        builder.addPersistedLinkProperty("tab", RealmFieldType.LIST, "Tab");
        builder.addPersistedLinkProperty("playerTab", RealmFieldType.LIST, "Tab");
        builder.addPersistedLinkProperty("teamTab", RealmFieldType.LIST, "Tab");
        builder.addPersistedLinkProperty("coachTab", RealmFieldType.LIST, "Tab");
        // statsSelection and gameDetails are single links to other classes and may be unset, which
        // the getters report as null.
        builder.addPersistedLinkProperty("statsSelection", RealmFieldType.OBJECT, "StatsSelection");
        builder.addPersistedLinkProperty("gameDetails", RealmFieldType.OBJECT, "GameDetails");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, not a new copy per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given live schema, for use by the proxy accessors.
     */
    public static LeagueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LeagueColumnInfo(schemaInfo);
    }

    /**
     * The table name for this class, the same string the schema builder and LeagueColumnInfo use.
     */
    public static String getSimpleClassName() {
        return "League";
    }

    /**
     * The unmodifiable list built in the static block, shared by every caller.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.norrinia.breakingsports.api.models.League createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 matches the six link fields that may be excluded from default-value handling
        // below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com.norrinia.breakingsports.api.models.League obj = null;
        if (update) {
            Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
            LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A missing or null id leaves rowIndex as NO_MATCH, so the code falls through to
            // creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds the found row through the thread-local context so the new proxy picks it
                // up in realm$injectObjectContext. acceptDefaultValue is false, so setters running
                // during construction cannot overwrite the stored data. The finally block clears
                // the context even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class), false, Collections.<String> emptyList());
                    obj = new io.realm.LeagueRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row exists. Link fields named in the JSON
        // are excluded from defaults, because the JSON values will be set below.
        if (obj == null) {
            if (json.has("tab")) {
                excludeFields.add("tab");
            }
            if (json.has("playerTab")) {
                excludeFields.add("playerTab");
            }
            if (json.has("teamTab")) {
                excludeFields.add("teamTab");
            }
            if (json.has("coachTab")) {
                excludeFields.add("coachTab");
            }
            if (json.has("statsSelection")) {
                excludeFields.add("statsSelection");
            }
            if (json.has("gameDetails")) {
                excludeFields.add("gameDetails");
            }
            // A present but null id is passed as null to createObjectInternal, and an absent id
            // key throws. A non-null id is read with getInt.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.LeagueRealmProxy) realm.createObjectInternal(com.norrinia.breakingsports.api.models.League.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.LeagueRealmProxy) realm.createObjectInternal(com.norrinia.breakingsports.api.models.League.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The proxy interface gives access to the realmSet$ and realmGet$ accessors for the
        // remaining fields.
        final LeagueRealmProxyInterface objProxy = (LeagueRealmProxyInterface) obj;
        // Each string is set only if its key is present. A JSON null stores null, and any other
        // value is read with getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("alias")) {
            if (json.isNull("alias")) {
                objProxy.realmSet$alias(null);
            } else {
                objProxy.realmSet$alias((String) json.getString("alias"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("imageurl")) {
            if (json.isNull("imageurl")) {
                objProxy.realmSet$imageurl(null);
            } else {
                objProxy.realmSet$imageurl((String) json.getString("imageurl"));
            }
        }
        // type is required, so an explicit JSON null throws instead of being stored. An absent key
        // leaves the current value.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                objProxy.realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        // A null tab key clears the list. An array first empties the managed list, then appends
        // each element after building or updating it with TabRealmProxy using the same update
        // flag. For example, [{..},{..}] yields two links in array order.
        if (json.has("tab")) {
            if (json.isNull("tab")) {
                objProxy.realmSet$tab(null);
            } else {
                objProxy.realmGet$tab().clear();
                JSONArray array = json.getJSONArray("tab");
                for (int i = 0; i < array.length(); i++) {
                    com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tab().add(item);
                }
            }
        }
        // playerTab is handled like tab: cleared, then refilled from the array through
        // TabRealmProxy.
        if (json.has("playerTab")) {
            if (json.isNull("playerTab")) {
                objProxy.realmSet$playerTab(null);
            } else {
                objProxy.realmGet$playerTab().clear();
                JSONArray array = json.getJSONArray("playerTab");
                for (int i = 0; i < array.length(); i++) {
                    com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$playerTab().add(item);
                }
            }
        }
        // teamTab follows the same clear-and-refill rule as the other Tab lists.
        if (json.has("teamTab")) {
            if (json.isNull("teamTab")) {
                objProxy.realmSet$teamTab(null);
            } else {
                objProxy.realmGet$teamTab().clear();
                JSONArray array = json.getJSONArray("teamTab");
                for (int i = 0; i < array.length(); i++) {
                    com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$teamTab().add(item);
                }
            }
        }
        // coachTab is replaced in the same way, with each element built or updated by
        // TabRealmProxy.
        if (json.has("coachTab")) {
            if (json.isNull("coachTab")) {
                objProxy.realmSet$coachTab(null);
            } else {
                objProxy.realmGet$coachTab().clear();
                JSONArray array = json.getJSONArray("coachTab");
                for (int i = 0; i < array.length(); i++) {
                    com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$coachTab().add(item);
                }
            }
        }
        // The nested object is built or updated by its own proxy with the same update flag and
        // then linked. A JSON null clears the link.
        if (json.has("statsSelection")) {
            if (json.isNull("statsSelection")) {
                objProxy.realmSet$statsSelection(null);
            } else {
                com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = StatsSelectionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("statsSelection"), update);
                objProxy.realmSet$statsSelection(statsSelectionObj);
            }
        }
        // gameDetails is linked after GameDetailsRealmProxy builds or updates it, and cleared on
        // JSON null.
        if (json.has("gameDetails")) {
            if (json.isNull("gameDetails")) {
                objProxy.realmSet$gameDetails(null);
            } else {
                com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = GameDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("gameDetails"), update);
                objProxy.realmSet$gameDetails(gameDetailsObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.norrinia.breakingsports.api.models.League createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.norrinia.breakingsports.api.models.League obj = new com.norrinia.breakingsports.api.models.League();
        final LeagueRealmProxyInterface objProxy = (LeagueRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, though the exception still ends the
                // parse. id, type and sortOrder all reject null this way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    // Tracks whether an id was read, checked only after the whole object is
                    // consumed.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("alias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alias(null);
                } else {
                    objProxy.realmSet$alias((String) reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                } else {
                    objProxy.realmSet$uid((String) reader.nextString());
                }
            } else if (name.equals("imageurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageurl(null);
                } else {
                    objProxy.realmSet$imageurl((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                } else {
                    objProxy.realmSet$sortOrder((int) reader.nextInt());
                }
            } else if (name.equals("tab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tab(null);
                } else {
                    // A fresh unmanaged RealmList is set first. Each array element is then read as
                    // a Tab by TabRealmProxy and appended, so an empty array yields an empty list,
                    // not null.
                    objProxy.realmSet$tab(new RealmList<com.norrinia.breakingsports.api.models.Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("playerTab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$playerTab(null);
                } else {
                    objProxy.realmSet$playerTab(new RealmList<com.norrinia.breakingsports.api.models.Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$playerTab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("teamTab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teamTab(null);
                } else {
                    objProxy.realmSet$teamTab(new RealmList<com.norrinia.breakingsports.api.models.Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$teamTab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("coachTab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coachTab(null);
                } else {
                    objProxy.realmSet$coachTab(new RealmList<com.norrinia.breakingsports.api.models.Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$coachTab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("statsSelection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statsSelection(null);
                } else {
                    // The nested object is read from the same reader position, then set on the
                    // unmanaged League before the final copy.
                    com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = StatsSelectionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$statsSelection(statsSelectionObj);
                }
            } else if (name.equals("gameDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gameDetails(null);
                } else {
                    com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = GameDetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$gameDetails(gameDetailsObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a stream lacking id is fully consumed for this object before
        // the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the unmanaged object and its nested objects into the Realm and returns the
        // managed result.
        return realm.copyToRealm(obj);
    }

    public static com.norrinia.breakingsports.api.models.League copyOrUpdate(Realm realm, com.norrinia.breakingsports.api.models.League object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects managed by a Realm instance on another thread are rejected. An object already
        // managed by a Realm with the same path is returned unchanged, since it already has a row
        // there.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so an
        // object reached twice, such as through a cycle, yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.norrinia.breakingsports.api.models.League) cachedRealmObject;
        } else {
            com.norrinia.breakingsports.api.models.League realmObject = null;
            boolean canUpdate = update;
            // With update requested, the id is looked up. A hit wraps the existing row with
            // defaults refused and sends it to update. A miss drops to copy, which creates a new
            // row.
            if (canUpdate) {
                Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
                LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
                long pkColumnIndex = columnInfo.idIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.LeagueRealmProxy();
                        // The mapping is cached before update runs, so nested references back to
                        // this League resolve to the same managed object and do not recurse
                        // forever.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with the source's id and copies every field into it, copying or
     * updating nested objects recursively. A cached entry for newObject is returned without a new
     * row.
     */
    public static com.norrinia.breakingsports.api.models.League copy(Realm realm, com.norrinia.breakingsports.api.models.League newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.norrinia.breakingsports.api.models.League) cachedRealmObject;
        } else {
            // acceptDefaultValue is false, so defaults set during construction are skipped. All
            // values come from the source below.
            com.norrinia.breakingsports.api.models.League realmObject = realm.createObjectInternal(com.norrinia.breakingsports.api.models.League.class, ((LeagueRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Caching happens before any nested copy, so a nested object that links back here
            // finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            LeagueRealmProxyInterface realmObjectSource = (LeagueRealmProxyInterface) newObject;
            LeagueRealmProxyInterface realmObjectCopy = (LeagueRealmProxyInterface) realmObject;

                // Scalars and strings are copied straight from the source getters. id is not
                // copied because it was already given to createObjectInternal.
                realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
                realmObjectCopy.realmSet$alias(realmObjectSource.realmGet$alias());
                realmObjectCopy.realmSet$uid(realmObjectSource.realmGet$uid());
                realmObjectCopy.realmSet$imageurl(realmObjectSource.realmGet$imageurl());
                realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
                realmObjectCopy.realmSet$sortOrder(realmObjectSource.realmGet$sortOrder());

            // A null source list leaves the new list untouched. Otherwise the target is cleared
            // and each Tab is added: the cached managed copy if one exists, else the result of
            // TabRealmProxy.copyOrUpdate with the same update flag.
            RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = realmObjectSource.realmGet$tab();
            if (tabList != null) {
                RealmList<com.norrinia.breakingsports.api.models.Tab> tabRealmList = realmObjectCopy.realmGet$tab();
                tabRealmList.clear();
                for (int i = 0; i < tabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab tabItem = tabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cachetab = (com.norrinia.breakingsports.api.models.Tab) cache.get(tabItem);
                    if (cachetab != null) {
                        tabRealmList.add(cachetab);
                    } else {
                        tabRealmList.add(TabRealmProxy.copyOrUpdate(realm, tabItem, update, cache));
                    }
                }
            }

            // playerTab is copied item by item with the same cache-first rule as tab.
            RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = realmObjectSource.realmGet$playerTab();
            if (playerTabList != null) {
                RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabRealmList = realmObjectCopy.realmGet$playerTab();
                playerTabRealmList.clear();
                for (int i = 0; i < playerTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab playerTabItem = playerTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cacheplayerTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(playerTabItem);
                    if (cacheplayerTab != null) {
                        playerTabRealmList.add(cacheplayerTab);
                    } else {
                        playerTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, playerTabItem, update, cache));
                    }
                }
            }

            // teamTab is copied the same way, reusing cached Tab copies where present.
            RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = realmObjectSource.realmGet$teamTab();
            if (teamTabList != null) {
                RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabRealmList = realmObjectCopy.realmGet$teamTab();
                teamTabRealmList.clear();
                for (int i = 0; i < teamTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab teamTabItem = teamTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cacheteamTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(teamTabItem);
                    if (cacheteamTab != null) {
                        teamTabRealmList.add(cacheteamTab);
                    } else {
                        teamTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, teamTabItem, update, cache));
                    }
                }
            }

            // coachTab is copied the same way, so a Tab shared by several lists becomes one
            // managed row.
            RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = realmObjectSource.realmGet$coachTab();
            if (coachTabList != null) {
                RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabRealmList = realmObjectCopy.realmGet$coachTab();
                coachTabRealmList.clear();
                for (int i = 0; i < coachTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab coachTabItem = coachTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cachecoachTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(coachTabItem);
                    if (cachecoachTab != null) {
                        coachTabRealmList.add(cachecoachTab);
                    } else {
                        coachTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, coachTabItem, update, cache));
                    }
                }
            }

            // A null source link is stored as null. Otherwise the cached managed StatsSelection is
            // linked, or a new one is produced by copyOrUpdate.
            com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = realmObjectSource.realmGet$statsSelection();
            if (statsSelectionObj == null) {
                realmObjectCopy.realmSet$statsSelection(null);
            } else {
                com.norrinia.breakingsports.api.models.StatsSelection cachestatsSelection = (com.norrinia.breakingsports.api.models.StatsSelection) cache.get(statsSelectionObj);
                if (cachestatsSelection != null) {
                    realmObjectCopy.realmSet$statsSelection(cachestatsSelection);
                } else {
                    realmObjectCopy.realmSet$statsSelection(StatsSelectionRealmProxy.copyOrUpdate(realm, statsSelectionObj, update, cache));
                }
            }

            // gameDetails follows the same null, cache or copyOrUpdate rule as statsSelection.
            com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = realmObjectSource.realmGet$gameDetails();
            if (gameDetailsObj == null) {
                realmObjectCopy.realmSet$gameDetails(null);
            } else {
                com.norrinia.breakingsports.api.models.GameDetails cachegameDetails = (com.norrinia.breakingsports.api.models.GameDetails) cache.get(gameDetailsObj);
                if (cachegameDetails != null) {
                    realmObjectCopy.realmSet$gameDetails(cachegameDetails);
                } else {
                    realmObjectCopy.realmSet$gameDetails(GameDetailsRealmProxy.copyOrUpdate(realm, gameDetailsObj, update, cache));
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight to the table without building a proxy and returns the new row
     * index. An object already managed by this Realm's path just returns its own row index.
     */
    public static long insert(Realm realm, com.norrinia.breakingsports.api.models.League object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
        long tableNativePtr = table.getNativePtr();
        LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((LeagueRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Looks up the id with a native search. An existing row with that id leads to the
            // duplicate primary key exception below instead of an overwrite.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded before nested inserts, so any link back to this League reuses
        // the row.
        cache.put(object, rowIndex);
        String realmGet$name = ((LeagueRealmProxyInterface)object).realmGet$name();
        // Null strings are skipped, leaving the fresh row's column at its initial value.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$alias = ((LeagueRealmProxyInterface)object).realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        }
        String realmGet$uid = ((LeagueRealmProxyInterface)object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        }
        String realmGet$imageurl = ((LeagueRealmProxyInterface)object).realmGet$imageurl();
        if (realmGet$imageurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageurlIndex, rowIndex, realmGet$imageurl, false);
        }
        // type and sortOrder are always written, since primitive ints cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$sortOrder(), false);

        // For a non-null list, each Tab is linked by its cached row index, or inserted through
        // TabRealmProxy.insert first when not yet cached. A null list writes nothing.
        RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = ((LeagueRealmProxyInterface)object).realmGet$tab();
        if (tabList != null) {
            OsList tabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tabIndex);
            for (com.norrinia.breakingsports.api.models.Tab tabItem : tabList) {
                Long cacheItemIndextab = cache.get(tabItem);
                if (cacheItemIndextab == null) {
                    cacheItemIndextab = TabRealmProxy.insert(realm, tabItem, cache);
                }
                tabOsList.addRow(cacheItemIndextab);
            }
        }

        RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = ((LeagueRealmProxyInterface)object).realmGet$playerTab();
        if (playerTabList != null) {
            OsList playerTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerTabIndex);
            for (com.norrinia.breakingsports.api.models.Tab playerTabItem : playerTabList) {
                Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                if (cacheItemIndexplayerTab == null) {
                    cacheItemIndexplayerTab = TabRealmProxy.insert(realm, playerTabItem, cache);
                }
                playerTabOsList.addRow(cacheItemIndexplayerTab);
            }
        }

        RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = ((LeagueRealmProxyInterface)object).realmGet$teamTab();
        if (teamTabList != null) {
            OsList teamTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamTabIndex);
            for (com.norrinia.breakingsports.api.models.Tab teamTabItem : teamTabList) {
                Long cacheItemIndexteamTab = cache.get(teamTabItem);
                if (cacheItemIndexteamTab == null) {
                    cacheItemIndexteamTab = TabRealmProxy.insert(realm, teamTabItem, cache);
                }
                teamTabOsList.addRow(cacheItemIndexteamTab);
            }
        }

        RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = ((LeagueRealmProxyInterface)object).realmGet$coachTab();
        if (coachTabList != null) {
            OsList coachTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coachTabIndex);
            for (com.norrinia.breakingsports.api.models.Tab coachTabItem : coachTabList) {
                Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                if (cacheItemIndexcoachTab == null) {
                    cacheItemIndexcoachTab = TabRealmProxy.insert(realm, coachTabItem, cache);
                }
                coachTabOsList.addRow(cacheItemIndexcoachTab);
            }
        }

        // A nested StatsSelection is inserted first when its row index is not cached, and then
        // linked. A null value leaves the link unset.
        com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = ((LeagueRealmProxyInterface)object).realmGet$statsSelection();
        if (statsSelectionObj != null) {
            Long cachestatsSelection = cache.get(statsSelectionObj);
            if (cachestatsSelection == null) {
                cachestatsSelection = StatsSelectionRealmProxy.insert(realm, statsSelectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsSelectionIndex, rowIndex, cachestatsSelection, false);
        }

        com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = ((LeagueRealmProxyInterface)object).realmGet$gameDetails();
        if (gameDetailsObj != null) {
            Long cachegameDetails = cache.get(gameDetailsObj);
            if (cachegameDetails == null) {
                cachegameDetails = GameDetailsRealmProxy.insert(realm, gameDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gameDetailsIndex, rowIndex, cachegameDetails, false);
        }
        // The index of the newly created row, which callers use to link to this League.
        return rowIndex;
    }

    /**
     * Inserts many objects with the same rules as the single-object insert, looking up the table
     * and column info once for the whole batch. Objects already in the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
        long tableNativePtr = table.getNativePtr();
        LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.norrinia.breakingsports.api.models.League object = null;
        while (objects.hasNext()) {
            object = (com.norrinia.breakingsports.api.models.League) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm path are recorded with their existing row
                // index and not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((LeagueRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching before the nested inserts keeps a later reference to this object in the
                // same batch from creating a second row.
                cache.put(object, rowIndex);
                String realmGet$name = ((LeagueRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$alias = ((LeagueRealmProxyInterface)object).realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                }
                String realmGet$uid = ((LeagueRealmProxyInterface)object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
                }
                String realmGet$imageurl = ((LeagueRealmProxyInterface)object).realmGet$imageurl();
                if (realmGet$imageurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageurlIndex, rowIndex, realmGet$imageurl, false);
                }
                // Both required integers are written for every object in the batch.
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$sortOrder(), false);

                RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = ((LeagueRealmProxyInterface)object).realmGet$tab();
                if (tabList != null) {
                    OsList tabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tabIndex);
                    for (com.norrinia.breakingsports.api.models.Tab tabItem : tabList) {
                        Long cacheItemIndextab = cache.get(tabItem);
                        if (cacheItemIndextab == null) {
                            cacheItemIndextab = TabRealmProxy.insert(realm, tabItem, cache);
                        }
                        tabOsList.addRow(cacheItemIndextab);
                    }
                }

                RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = ((LeagueRealmProxyInterface)object).realmGet$playerTab();
                if (playerTabList != null) {
                    OsList playerTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerTabIndex);
                    for (com.norrinia.breakingsports.api.models.Tab playerTabItem : playerTabList) {
                        Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                        if (cacheItemIndexplayerTab == null) {
                            cacheItemIndexplayerTab = TabRealmProxy.insert(realm, playerTabItem, cache);
                        }
                        playerTabOsList.addRow(cacheItemIndexplayerTab);
                    }
                }

                RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = ((LeagueRealmProxyInterface)object).realmGet$teamTab();
                if (teamTabList != null) {
                    OsList teamTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamTabIndex);
                    for (com.norrinia.breakingsports.api.models.Tab teamTabItem : teamTabList) {
                        Long cacheItemIndexteamTab = cache.get(teamTabItem);
                        if (cacheItemIndexteamTab == null) {
                            cacheItemIndexteamTab = TabRealmProxy.insert(realm, teamTabItem, cache);
                        }
                        teamTabOsList.addRow(cacheItemIndexteamTab);
                    }
                }

                RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = ((LeagueRealmProxyInterface)object).realmGet$coachTab();
                if (coachTabList != null) {
                    OsList coachTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coachTabIndex);
                    for (com.norrinia.breakingsports.api.models.Tab coachTabItem : coachTabList) {
                        Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                        if (cacheItemIndexcoachTab == null) {
                            cacheItemIndexcoachTab = TabRealmProxy.insert(realm, coachTabItem, cache);
                        }
                        coachTabOsList.addRow(cacheItemIndexcoachTab);
                    }
                }

                // Same link handling as single insert, but set through the Table object, not the
                // static native call.
                com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = ((LeagueRealmProxyInterface)object).realmGet$statsSelection();
                if (statsSelectionObj != null) {
                    Long cachestatsSelection = cache.get(statsSelectionObj);
                    if (cachestatsSelection == null) {
                        cachestatsSelection = StatsSelectionRealmProxy.insert(realm, statsSelectionObj, cache);
                    }
                    table.setLink(columnInfo.statsSelectionIndex, rowIndex, cachestatsSelection, false);
                }

                com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = ((LeagueRealmProxyInterface)object).realmGet$gameDetails();
                if (gameDetailsObj != null) {
                    Long cachegameDetails = cache.get(gameDetailsObj);
                    if (cachegameDetails == null) {
                        cachegameDetails = GameDetailsRealmProxy.insert(realm, gameDetailsObj, cache);
                    }
                    table.setLink(columnInfo.gameDetailsIndex, rowIndex, cachegameDetails, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising an
     * error. Every column is written, including nulls, so the row ends up matching the object
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, com.norrinia.breakingsports.api.models.League object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
        long tableNativePtr = table.getNativePtr();
        LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((LeagueRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check: a found row is reused, and a new row is created only when no match
        // exists.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((LeagueRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((LeagueRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null is written because a reused row may still hold an old string that
            // must not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$alias = ((LeagueRealmProxyInterface)object).realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }
        String realmGet$uid = ((LeagueRealmProxyInterface)object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
        }
        String realmGet$imageurl = ((LeagueRealmProxyInterface)object).realmGet$imageurl();
        if (realmGet$imageurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageurlIndex, rowIndex, realmGet$imageurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageurlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$sortOrder(), false);

        // Same in-place rule as the list setters. Example: a stored list of 3 and a source of 3
        // have each position overwritten with setRow. A source of 2 or null removes all links,
        // then adds any items. Nested Tabs go through insertOrUpdate so they too are overwritten.
        OsList tabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tabIndex);
        RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = ((LeagueRealmProxyInterface)object).realmGet$tab();
        if (tabList != null && tabList.size() == tabOsList.size()) {
            int objects = tabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab tabItem = tabList.get(i);
                Long cacheItemIndextab = cache.get(tabItem);
                if (cacheItemIndextab == null) {
                    cacheItemIndextab = TabRealmProxy.insertOrUpdate(realm, tabItem, cache);
                }
                tabOsList.setRow(i, cacheItemIndextab);
            }
        } else {
            tabOsList.removeAll();
            if (tabList != null) {
                for (com.norrinia.breakingsports.api.models.Tab tabItem : tabList) {
                    Long cacheItemIndextab = cache.get(tabItem);
                    if (cacheItemIndextab == null) {
                        cacheItemIndextab = TabRealmProxy.insertOrUpdate(realm, tabItem, cache);
                    }
                    tabOsList.addRow(cacheItemIndextab);
                }
            }
        }

        // playerTab is synced with the same equal-size or rebuild logic.
        OsList playerTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerTabIndex);
        RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = ((LeagueRealmProxyInterface)object).realmGet$playerTab();
        if (playerTabList != null && playerTabList.size() == playerTabOsList.size()) {
            int objects = playerTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab playerTabItem = playerTabList.get(i);
                Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                if (cacheItemIndexplayerTab == null) {
                    cacheItemIndexplayerTab = TabRealmProxy.insertOrUpdate(realm, playerTabItem, cache);
                }
                playerTabOsList.setRow(i, cacheItemIndexplayerTab);
            }
        } else {
            playerTabOsList.removeAll();
            if (playerTabList != null) {
                for (com.norrinia.breakingsports.api.models.Tab playerTabItem : playerTabList) {
                    Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                    if (cacheItemIndexplayerTab == null) {
                        cacheItemIndexplayerTab = TabRealmProxy.insertOrUpdate(realm, playerTabItem, cache);
                    }
                    playerTabOsList.addRow(cacheItemIndexplayerTab);
                }
            }
        }

        // teamTab is synced the same way.
        OsList teamTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamTabIndex);
        RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = ((LeagueRealmProxyInterface)object).realmGet$teamTab();
        if (teamTabList != null && teamTabList.size() == teamTabOsList.size()) {
            int objects = teamTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab teamTabItem = teamTabList.get(i);
                Long cacheItemIndexteamTab = cache.get(teamTabItem);
                if (cacheItemIndexteamTab == null) {
                    cacheItemIndexteamTab = TabRealmProxy.insertOrUpdate(realm, teamTabItem, cache);
                }
                teamTabOsList.setRow(i, cacheItemIndexteamTab);
            }
        } else {
            teamTabOsList.removeAll();
            if (teamTabList != null) {
                for (com.norrinia.breakingsports.api.models.Tab teamTabItem : teamTabList) {
                    Long cacheItemIndexteamTab = cache.get(teamTabItem);
                    if (cacheItemIndexteamTab == null) {
                        cacheItemIndexteamTab = TabRealmProxy.insertOrUpdate(realm, teamTabItem, cache);
                    }
                    teamTabOsList.addRow(cacheItemIndexteamTab);
                }
            }
        }

        // coachTab is synced the same way.
        OsList coachTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coachTabIndex);
        RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = ((LeagueRealmProxyInterface)object).realmGet$coachTab();
        if (coachTabList != null && coachTabList.size() == coachTabOsList.size()) {
            int objects = coachTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab coachTabItem = coachTabList.get(i);
                Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                if (cacheItemIndexcoachTab == null) {
                    cacheItemIndexcoachTab = TabRealmProxy.insertOrUpdate(realm, coachTabItem, cache);
                }
                coachTabOsList.setRow(i, cacheItemIndexcoachTab);
            }
        } else {
            coachTabOsList.removeAll();
            if (coachTabList != null) {
                for (com.norrinia.breakingsports.api.models.Tab coachTabItem : coachTabList) {
                    Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                    if (cacheItemIndexcoachTab == null) {
                        cacheItemIndexcoachTab = TabRealmProxy.insertOrUpdate(realm, coachTabItem, cache);
                    }
                    coachTabOsList.addRow(cacheItemIndexcoachTab);
                }
            }
        }

        com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = ((LeagueRealmProxyInterface)object).realmGet$statsSelection();
        if (statsSelectionObj != null) {
            Long cachestatsSelection = cache.get(statsSelectionObj);
            if (cachestatsSelection == null) {
                cachestatsSelection = StatsSelectionRealmProxy.insertOrUpdate(realm, statsSelectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsSelectionIndex, rowIndex, cachestatsSelection, false);
        } else {
            // A null source link clears the stored link, since a reused row may still point
            // somewhere.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statsSelectionIndex, rowIndex);
        }

        com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = ((LeagueRealmProxyInterface)object).realmGet$gameDetails();
        if (gameDetailsObj != null) {
            Long cachegameDetails = cache.get(gameDetailsObj);
            if (cachegameDetails == null) {
                cachegameDetails = GameDetailsRealmProxy.insertOrUpdate(realm, gameDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gameDetailsIndex, rowIndex, cachegameDetails, false);
        } else {
            // gameDetails is cleared the same way when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.gameDetailsIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table and column info are resolved once, cached objects are
     * skipped, and each remaining object overwrites or creates its row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norrinia.breakingsports.api.models.League.class);
        long tableNativePtr = table.getNativePtr();
        LeagueColumnInfo columnInfo = (LeagueColumnInfo) realm.getSchema().getColumnInfo(com.norrinia.breakingsports.api.models.League.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.norrinia.breakingsports.api.models.League object = null;
        while (objects.hasNext()) {
            object = (com.norrinia.breakingsports.api.models.League) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((LeagueRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LeagueRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((LeagueRealmProxyInterface)object).realmGet$id());
                }
                // Cached before lists and links are processed, so nested references back to this
                // object reuse its row.
                cache.put(object, rowIndex);
                String realmGet$name = ((LeagueRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$alias = ((LeagueRealmProxyInterface)object).realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }
                String realmGet$uid = ((LeagueRealmProxyInterface)object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
                }
                String realmGet$imageurl = ((LeagueRealmProxyInterface)object).realmGet$imageurl();
                if (realmGet$imageurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageurlIndex, rowIndex, realmGet$imageurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageurlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((LeagueRealmProxyInterface)object).realmGet$sortOrder(), false);

                // Same list sync as the single-object form, with objectCount as the loop bound.
                OsList tabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tabIndex);
                RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = ((LeagueRealmProxyInterface)object).realmGet$tab();
                if (tabList != null && tabList.size() == tabOsList.size()) {
                    int objectCount = tabList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.norrinia.breakingsports.api.models.Tab tabItem = tabList.get(i);
                        Long cacheItemIndextab = cache.get(tabItem);
                        if (cacheItemIndextab == null) {
                            cacheItemIndextab = TabRealmProxy.insertOrUpdate(realm, tabItem, cache);
                        }
                        tabOsList.setRow(i, cacheItemIndextab);
                    }
                } else {
                    tabOsList.removeAll();
                    if (tabList != null) {
                        for (com.norrinia.breakingsports.api.models.Tab tabItem : tabList) {
                            Long cacheItemIndextab = cache.get(tabItem);
                            if (cacheItemIndextab == null) {
                                cacheItemIndextab = TabRealmProxy.insertOrUpdate(realm, tabItem, cache);
                            }
                            tabOsList.addRow(cacheItemIndextab);
                        }
                    }
                }

                OsList playerTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerTabIndex);
                RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = ((LeagueRealmProxyInterface)object).realmGet$playerTab();
                if (playerTabList != null && playerTabList.size() == playerTabOsList.size()) {
                    int objectCount = playerTabList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.norrinia.breakingsports.api.models.Tab playerTabItem = playerTabList.get(i);
                        Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                        if (cacheItemIndexplayerTab == null) {
                            cacheItemIndexplayerTab = TabRealmProxy.insertOrUpdate(realm, playerTabItem, cache);
                        }
                        playerTabOsList.setRow(i, cacheItemIndexplayerTab);
                    }
                } else {
                    playerTabOsList.removeAll();
                    if (playerTabList != null) {
                        for (com.norrinia.breakingsports.api.models.Tab playerTabItem : playerTabList) {
                            Long cacheItemIndexplayerTab = cache.get(playerTabItem);
                            if (cacheItemIndexplayerTab == null) {
                                cacheItemIndexplayerTab = TabRealmProxy.insertOrUpdate(realm, playerTabItem, cache);
                            }
                            playerTabOsList.addRow(cacheItemIndexplayerTab);
                        }
                    }
                }

                OsList teamTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamTabIndex);
                RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = ((LeagueRealmProxyInterface)object).realmGet$teamTab();
                if (teamTabList != null && teamTabList.size() == teamTabOsList.size()) {
                    int objectCount = teamTabList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.norrinia.breakingsports.api.models.Tab teamTabItem = teamTabList.get(i);
                        Long cacheItemIndexteamTab = cache.get(teamTabItem);
                        if (cacheItemIndexteamTab == null) {
                            cacheItemIndexteamTab = TabRealmProxy.insertOrUpdate(realm, teamTabItem, cache);
                        }
                        teamTabOsList.setRow(i, cacheItemIndexteamTab);
                    }
                } else {
                    teamTabOsList.removeAll();
                    if (teamTabList != null) {
                        for (com.norrinia.breakingsports.api.models.Tab teamTabItem : teamTabList) {
                            Long cacheItemIndexteamTab = cache.get(teamTabItem);
                            if (cacheItemIndexteamTab == null) {
                                cacheItemIndexteamTab = TabRealmProxy.insertOrUpdate(realm, teamTabItem, cache);
                            }
                            teamTabOsList.addRow(cacheItemIndexteamTab);
                        }
                    }
                }

                OsList coachTabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coachTabIndex);
                RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = ((LeagueRealmProxyInterface)object).realmGet$coachTab();
                if (coachTabList != null && coachTabList.size() == coachTabOsList.size()) {
                    int objectCount = coachTabList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.norrinia.breakingsports.api.models.Tab coachTabItem = coachTabList.get(i);
                        Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                        if (cacheItemIndexcoachTab == null) {
                            cacheItemIndexcoachTab = TabRealmProxy.insertOrUpdate(realm, coachTabItem, cache);
                        }
                        coachTabOsList.setRow(i, cacheItemIndexcoachTab);
                    }
                } else {
                    coachTabOsList.removeAll();
                    if (coachTabList != null) {
                        for (com.norrinia.breakingsports.api.models.Tab coachTabItem : coachTabList) {
                            Long cacheItemIndexcoachTab = cache.get(coachTabItem);
                            if (cacheItemIndexcoachTab == null) {
                                cacheItemIndexcoachTab = TabRealmProxy.insertOrUpdate(realm, coachTabItem, cache);
                            }
                            coachTabOsList.addRow(cacheItemIndexcoachTab);
                        }
                    }
                }

                // Each link is set to the upserted or cached nested row, or cleared when the
                // source has none.
                com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = ((LeagueRealmProxyInterface)object).realmGet$statsSelection();
                if (statsSelectionObj != null) {
                    Long cachestatsSelection = cache.get(statsSelectionObj);
                    if (cachestatsSelection == null) {
                        cachestatsSelection = StatsSelectionRealmProxy.insertOrUpdate(realm, statsSelectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.statsSelectionIndex, rowIndex, cachestatsSelection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.statsSelectionIndex, rowIndex);
                }

                com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = ((LeagueRealmProxyInterface)object).realmGet$gameDetails();
                if (gameDetailsObj != null) {
                    Long cachegameDetails = cache.get(gameDetailsObj);
                    if (cachegameDetails == null) {
                        cachegameDetails = GameDetailsRealmProxy.insertOrUpdate(realm, gameDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.gameDetailsIndex, rowIndex, cachegameDetails, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.gameDetailsIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed League down to maxDepth levels of nesting. Deeper
     * lists become null, and deeper single links become whatever the nested proxy returns. The
     * cache maps each managed object to its copy and the shallowest depth it was seen at.
     */
    public static com.norrinia.breakingsports.api.models.League createDetachedCopy(com.norrinia.breakingsports.api.models.League realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is no copy. Callers store the null
        // this returns.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.norrinia.breakingsports.api.models.League unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.norrinia.breakingsports.api.models.League();
            // New copies are cached before their fields are filled, so a cycle back to this League
            // returns the cached copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.norrinia.breakingsports.api.models.League) cachedObject.object;
            }
            unmanagedObject = (com.norrinia.breakingsports.api.models.League) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LeagueRealmProxyInterface unmanagedCopy = (LeagueRealmProxyInterface) unmanagedObject;
        LeagueRealmProxyInterface realmSource = (LeagueRealmProxyInterface) realmObject;
        // id is copied here because the target is unmanaged. realmSet$id refuses changes only on
        // managed proxies.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$imageurl(realmSource.realmGet$imageurl());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());

        // Example: with maxDepth 1, the League at depth 0 copies its lists, while Tabs reached at
        // depth 1 get null lists of their own. At depth equal to maxDepth every list is set to
        // null, not left empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tab(null);
        } else {
            RealmList<com.norrinia.breakingsports.api.models.Tab> managedtabList = realmSource.realmGet$tab();
            RealmList<com.norrinia.breakingsports.api.models.Tab> unmanagedtabList = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
            unmanagedCopy.realmSet$tab(unmanagedtabList);
            // Each Tab is copied one level deeper by TabRealmProxy. A Tab reached through several
            // lists maps to one unmanaged copy through the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedtabList.size();
            for (int i = 0; i < size; i++) {
                com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createDetachedCopy(managedtabList.get(i), nextDepth, maxDepth, cache);
                unmanagedtabList.add(item);
            }
        }

        // playerTab uses the same depth cutoff and per-item detached copy as tab.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$playerTab(null);
        } else {
            RealmList<com.norrinia.breakingsports.api.models.Tab> managedplayerTabList = realmSource.realmGet$playerTab();
            RealmList<com.norrinia.breakingsports.api.models.Tab> unmanagedplayerTabList = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
            unmanagedCopy.realmSet$playerTab(unmanagedplayerTabList);
            int nextDepth = currentDepth + 1;
            int size = managedplayerTabList.size();
            for (int i = 0; i < size; i++) {
                com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createDetachedCopy(managedplayerTabList.get(i), nextDepth, maxDepth, cache);
                unmanagedplayerTabList.add(item);
            }
        }

        // teamTab is cut off or copied with the same rule.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$teamTab(null);
        } else {
            RealmList<com.norrinia.breakingsports.api.models.Tab> managedteamTabList = realmSource.realmGet$teamTab();
            RealmList<com.norrinia.breakingsports.api.models.Tab> unmanagedteamTabList = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
            unmanagedCopy.realmSet$teamTab(unmanagedteamTabList);
            int nextDepth = currentDepth + 1;
            int size = managedteamTabList.size();
            for (int i = 0; i < size; i++) {
                com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createDetachedCopy(managedteamTabList.get(i), nextDepth, maxDepth, cache);
                unmanagedteamTabList.add(item);
            }
        }

        // coachTab is cut off or copied with the same rule.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$coachTab(null);
        } else {
            RealmList<com.norrinia.breakingsports.api.models.Tab> managedcoachTabList = realmSource.realmGet$coachTab();
            RealmList<com.norrinia.breakingsports.api.models.Tab> unmanagedcoachTabList = new RealmList<com.norrinia.breakingsports.api.models.Tab>();
            unmanagedCopy.realmSet$coachTab(unmanagedcoachTabList);
            int nextDepth = currentDepth + 1;
            int size = managedcoachTabList.size();
            for (int i = 0; i < size; i++) {
                com.norrinia.breakingsports.api.models.Tab item = TabRealmProxy.createDetachedCopy(managedcoachTabList.get(i), nextDepth, maxDepth, cache);
                unmanagedcoachTabList.add(item);
            }
        }

        // Single links are passed depth plus one. The nested proxy returns null when that depth
        // exceeds maxDepth or the link is unset.
        unmanagedCopy.realmSet$statsSelection(StatsSelectionRealmProxy.createDetachedCopy(realmSource.realmGet$statsSelection(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$gameDetails(GameDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$gameDetails(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed League with the source's values. Nested objects go through
     * copyOrUpdate with update fixed to true, so rows matching their keys are overwritten too. id
     * is not touched because it already matches.
     */
    static com.norrinia.breakingsports.api.models.League update(Realm realm, com.norrinia.breakingsports.api.models.League realmObject, com.norrinia.breakingsports.api.models.League newObject, Map<RealmModel, RealmObjectProxy> cache) {
        LeagueRealmProxyInterface realmObjectTarget = (LeagueRealmProxyInterface) realmObject;
        LeagueRealmProxyInterface realmObjectSource = (LeagueRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$alias(realmObjectSource.realmGet$alias());
        realmObjectTarget.realmSet$uid(realmObjectSource.realmGet$uid());
        realmObjectTarget.realmSet$imageurl(realmObjectSource.realmGet$imageurl());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$sortOrder(realmObjectSource.realmGet$sortOrder());

        RealmList<com.norrinia.breakingsports.api.models.Tab> tabList = realmObjectSource.realmGet$tab();
        RealmList<com.norrinia.breakingsports.api.models.Tab> tabRealmList = realmObjectTarget.realmGet$tab();
        // With equal sizes each position is replaced through set. Otherwise the list is cleared
        // and rebuilt, and a null source list ends up empty. The cache is checked first so objects
        // already handled in this operation are reused.
        if (tabList != null && tabList.size() == tabRealmList.size()) {
            int objects = tabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab tabItem = tabList.get(i);
                com.norrinia.breakingsports.api.models.Tab cachetab = (com.norrinia.breakingsports.api.models.Tab) cache.get(tabItem);
                if (cachetab != null) {
                    tabRealmList.set(i, cachetab);
                } else {
                    tabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, tabItem, true, cache));
                }
            }
        } else {
            tabRealmList.clear();
            if (tabList != null) {
                for (int i = 0; i < tabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab tabItem = tabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cachetab = (com.norrinia.breakingsports.api.models.Tab) cache.get(tabItem);
                    if (cachetab != null) {
                        tabRealmList.add(cachetab);
                    } else {
                        tabRealmList.add(TabRealmProxy.copyOrUpdate(realm, tabItem, true, cache));
                    }
                }
            }
        }

        // playerTab is reconciled with the same equal-size or rebuild rule.
        RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabList = realmObjectSource.realmGet$playerTab();
        RealmList<com.norrinia.breakingsports.api.models.Tab> playerTabRealmList = realmObjectTarget.realmGet$playerTab();
        if (playerTabList != null && playerTabList.size() == playerTabRealmList.size()) {
            int objects = playerTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab playerTabItem = playerTabList.get(i);
                com.norrinia.breakingsports.api.models.Tab cacheplayerTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(playerTabItem);
                if (cacheplayerTab != null) {
                    playerTabRealmList.set(i, cacheplayerTab);
                } else {
                    playerTabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, playerTabItem, true, cache));
                }
            }
        } else {
            playerTabRealmList.clear();
            if (playerTabList != null) {
                for (int i = 0; i < playerTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab playerTabItem = playerTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cacheplayerTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(playerTabItem);
                    if (cacheplayerTab != null) {
                        playerTabRealmList.add(cacheplayerTab);
                    } else {
                        playerTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, playerTabItem, true, cache));
                    }
                }
            }
        }

        // teamTab is reconciled the same way.
        RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabList = realmObjectSource.realmGet$teamTab();
        RealmList<com.norrinia.breakingsports.api.models.Tab> teamTabRealmList = realmObjectTarget.realmGet$teamTab();
        if (teamTabList != null && teamTabList.size() == teamTabRealmList.size()) {
            int objects = teamTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab teamTabItem = teamTabList.get(i);
                com.norrinia.breakingsports.api.models.Tab cacheteamTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(teamTabItem);
                if (cacheteamTab != null) {
                    teamTabRealmList.set(i, cacheteamTab);
                } else {
                    teamTabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, teamTabItem, true, cache));
                }
            }
        } else {
            teamTabRealmList.clear();
            if (teamTabList != null) {
                for (int i = 0; i < teamTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab teamTabItem = teamTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cacheteamTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(teamTabItem);
                    if (cacheteamTab != null) {
                        teamTabRealmList.add(cacheteamTab);
                    } else {
                        teamTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, teamTabItem, true, cache));
                    }
                }
            }
        }

        // coachTab is reconciled the same way.
        RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabList = realmObjectSource.realmGet$coachTab();
        RealmList<com.norrinia.breakingsports.api.models.Tab> coachTabRealmList = realmObjectTarget.realmGet$coachTab();
        if (coachTabList != null && coachTabList.size() == coachTabRealmList.size()) {
            int objects = coachTabList.size();
            for (int i = 0; i < objects; i++) {
                com.norrinia.breakingsports.api.models.Tab coachTabItem = coachTabList.get(i);
                com.norrinia.breakingsports.api.models.Tab cachecoachTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(coachTabItem);
                if (cachecoachTab != null) {
                    coachTabRealmList.set(i, cachecoachTab);
                } else {
                    coachTabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, coachTabItem, true, cache));
                }
            }
        } else {
            coachTabRealmList.clear();
            if (coachTabList != null) {
                for (int i = 0; i < coachTabList.size(); i++) {
                    com.norrinia.breakingsports.api.models.Tab coachTabItem = coachTabList.get(i);
                    com.norrinia.breakingsports.api.models.Tab cachecoachTab = (com.norrinia.breakingsports.api.models.Tab) cache.get(coachTabItem);
                    if (cachecoachTab != null) {
                        coachTabRealmList.add(cachecoachTab);
                    } else {
                        coachTabRealmList.add(TabRealmProxy.copyOrUpdate(realm, coachTabItem, true, cache));
                    }
                }
            }
        }

        // A null source link clears the target link. Otherwise it points to the cached or upserted
        // StatsSelection.
        com.norrinia.breakingsports.api.models.StatsSelection statsSelectionObj = realmObjectSource.realmGet$statsSelection();
        if (statsSelectionObj == null) {
            realmObjectTarget.realmSet$statsSelection(null);
        } else {
            com.norrinia.breakingsports.api.models.StatsSelection cachestatsSelection = (com.norrinia.breakingsports.api.models.StatsSelection) cache.get(statsSelectionObj);
            if (cachestatsSelection != null) {
                realmObjectTarget.realmSet$statsSelection(cachestatsSelection);
            } else {
                realmObjectTarget.realmSet$statsSelection(StatsSelectionRealmProxy.copyOrUpdate(realm, statsSelectionObj, true, cache));
            }
        }

        // gameDetails follows the same clear, cache or upsert rule.
        com.norrinia.breakingsports.api.models.GameDetails gameDetailsObj = realmObjectSource.realmGet$gameDetails();
        if (gameDetailsObj == null) {
            realmObjectTarget.realmSet$gameDetails(null);
        } else {
            com.norrinia.breakingsports.api.models.GameDetails cachegameDetails = (com.norrinia.breakingsports.api.models.GameDetails) cache.get(gameDetailsObj);
            if (cachegameDetails != null) {
                realmObjectTarget.realmSet$gameDetails(cachegameDetails);
            } else {
                realmObjectTarget.realmSet$gameDetails(GameDetailsRealmProxy.copyOrUpdate(realm, gameDetailsObj, true, cache));
            }
        }

        // Returns the same managed object it was given, now holding the source's data.
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("League = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alias:");
        stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageurl:");
        stringBuilder.append(realmGet$imageurl() != null ? realmGet$imageurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tab:");
        // Only the size is printed, for example RealmList<Tab>[3], so nested Tabs are not
        // expanded.
        stringBuilder.append("RealmList<Tab>[").append(realmGet$tab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playerTab:");
        stringBuilder.append("RealmList<Tab>[").append(realmGet$playerTab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamTab:");
        stringBuilder.append("RealmList<Tab>[").append(realmGet$teamTab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachTab:");
        stringBuilder.append("RealmList<Tab>[").append(realmGet$coachTab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statsSelection:");
        stringBuilder.append(realmGet$statsSelection() != null ? "StatsSelection" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameDetails:");
        stringBuilder.append(realmGet$gameDetails() != null ? "GameDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain League or another subclass never equals a
        // LeagueRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;

        LeagueRealmProxy aLeague = (LeagueRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLeague.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLeague.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row means a different object.
        if (proxyState.getRow$realm().getIndex() != aLeague.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
