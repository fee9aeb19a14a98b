// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// the <Model>RealmProxy classes Realm's annotation processor would generate, which the generated
// DefaultRealmModuleMediator, GameRealmProxy and LeagueRealmProxy call. Only GameRealmProxy and
// LeagueRealmProxy are in the sources; the other 36 are one line each below and share the static
// helpers of MissingRealmProxy. The store never calls them, so every helper throws.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each helper throws UnsupportedOperationException, where a proxy from Realm's annotation
 * processor builds the schema, copies, inserts or detaches the object; the 36 subclasses below
 * reach these throwing helpers as inherited statics.
 */
class MissingRealmProxy {
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException();
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException();
    }

    static String getSimpleClassName() {
        throw new UnsupportedOperationException();
    }

    static List<String> getFieldNames() {
        throw new UnsupportedOperationException();
    }

    static <E extends RealmModel> E createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException();
    }

    static <E extends RealmModel> E createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    static <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}

class AppConfigResponseRealmProxy extends MissingRealmProxy {}
class AttributeRealmProxy extends MissingRealmProxy {}
class CategoryRealmProxy extends MissingRealmProxy {}
class CoachRealmProxy extends MissingRealmProxy {}
class FeedContentRealmProxy extends MissingRealmProxy {}
class FeedResponseRealmProxy extends MissingRealmProxy {}
class GameDetailsRealmProxy extends MissingRealmProxy {}
class GameTabRealmProxy extends MissingRealmProxy {}
class LabelRealmProxy extends MissingRealmProxy {}
class LinkRealmProxy extends MissingRealmProxy {}
class OddsRealmProxy extends MissingRealmProxy {}
class PayloadRealmProxy extends MissingRealmProxy {}
class PeriodRealmProxy extends MissingRealmProxy {}
class PlayerRealmProxy extends MissingRealmProxy {}
class ProfileAttributeRealmProxy extends MissingRealmProxy {}
class ProfileGameRealmProxy extends MissingRealmProxy {}
class RaceStatusResponseRealmProxy extends MissingRealmProxy {}
class RaceTabRealmProxy extends MissingRealmProxy {}
class SchedulePeriodRealmProxy extends MissingRealmProxy {}
class SchedulePeriodsResponseRealmProxy extends MissingRealmProxy {}
class ScheduleResponseRealmProxy extends MissingRealmProxy {}
class ScoreRealmProxy extends MissingRealmProxy {}
class SectionRealmProxy extends MissingRealmProxy {}
class StatsRealmProxy extends MissingRealmProxy {}
class StatsArrayRealmProxy extends MissingRealmProxy {}
class StatsSelectionRealmProxy extends MissingRealmProxy {}
class StatsSelectionSeasonRealmProxy extends MissingRealmProxy {}
class StatsSelectionStatsRealmProxy extends MissingRealmProxy {}
class SubscriptionRealmProxy extends MissingRealmProxy {}
class SubTabRealmProxy extends MissingRealmProxy {}
class TabRealmProxy extends MissingRealmProxy {}
class TeamRealmProxy extends MissingRealmProxy {}
class VenueRealmProxy extends MissingRealmProxy {}
class CachedFeedRealmProxy extends MissingRealmProxy {}
class RealmStringRealmProxy extends MissingRealmProxy {}
class TagRealmProxy extends MissingRealmProxy {}
