/*
 * Routes Realm operations for a fixed set of 38 model classes to the proxy class that handles each
 * model. Most methods first work out one model class: either from a Class argument, or from an
 * object by taking its superclass when the object is a RealmObjectProxy. They then compare that
 * class against the known classes in a fixed order and call the matching proxy's static method of
 * the same purpose, or throw the exception built by getMissingProxyClassException when nothing
 * matches. The only long-lived state is the unmodifiable MODEL_CLASSES set, built once when the
 * class loads. newInstance also fills the shared object context from BaseRealm before it
 * constructs a proxy, and clears it afterwards. The collection forms of insert and insertOrUpdate
 * use the first element's class for the whole batch.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no access modifier, so only types in the io.realm package can name it directly.
 * All input it works on arrives through the overridden RealmProxyMediator methods below, and it
 * keeps no instance fields, so one instance behaves the same as any other.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the complete list of model classes this mediator answers for, fixed once the static
     * block finishes and handed out unchanged by getModelClasses. Its contents must stay in step
     * with the branches in every dispatch method. A class present here without a matching branch
     * would reach getMissingProxyClassException the first time it is used.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 38 rounds up to 64 buckets with a resize threshold of 48 (0.75
        // times 64), so the 38 adds below never trigger a rehash. A HashSet keeps no insertion
        // order, so nothing that iterates getModelClasses may rely on the order of these add
        // calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(38);
        // Adding a model class means adding it here and in getExpectedObjectSchemaInfoMap, and
        // giving it a branch in each dispatch method. The add order has no effect on the set, but
        // the branches elsewhere follow the same sequence, which makes a missing entry easier to
        // spot.
        modelClasses.add(com.norrinia.breakingsports.api.models.AppConfigResponse.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Attribute.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Category.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Coach.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.FeedContent.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.FeedResponse.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Game.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.GameDetails.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.GameTab.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Label.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.League.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Link.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Odds.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Payload.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Period.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Player.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.ProfileAttribute.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.ProfileGame.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.RaceStatusResponse.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.RaceTab.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.SchedulePeriod.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.ScheduleResponse.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Score.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Section.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Stats.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.StatsArray.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.StatsSelection.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.StatsSelectionStats.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Subscription.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.SubTab.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Tab.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Team.class);
        modelClasses.add(com.norrinia.breakingsports.api.models.Venue.class);
        // The last three classes come from the db.models package, not api.models. The mediator
        // treats them exactly like the others, so objects from both packages go through the same
        // schema map and the same dispatch chains.
        modelClasses.add(com.norrinia.breakingsports.db.models.CachedFeed.class);
        modelClasses.add(com.norrinia.breakingsports.db.models.RealmString.class);
        modelClasses.add(com.norrinia.breakingsports.db.models.Tag.class);
        // Only the unmodifiable view is stored. The mutable local set becomes unreachable once the
        // block ends, so the set can no longer change, and any add or remove call on MODEL_CLASSES
        // throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call by asking each model's proxy for its expected schema
     * description. The keys are the same 38 classes as MODEL_CLASSES. Nothing is cached, so
     * changing the returned map affects neither MODEL_CLASSES nor the map returned by a later
     * call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity is chosen the same way as for MODEL_CLASSES. 38 becomes a 64-bucket table
        // with a threshold of 48, so the 38 puts below fill it without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(38);
        // Each key must be paired with the schema info of its own proxy. The map's type only
        // requires some model class and some OsObjectSchemaInfo, so pairing a class with another
        // proxy's info would still compile; keep key and proxy name matched when editing.
        infoMap.put(com.norrinia.breakingsports.api.models.AppConfigResponse.class, io.realm.AppConfigResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Attribute.class, io.realm.AttributeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Category.class, io.realm.CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Coach.class, io.realm.CoachRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.FeedContent.class, io.realm.FeedContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.FeedResponse.class, io.realm.FeedResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Game.class, io.realm.GameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.GameDetails.class, io.realm.GameDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.GameTab.class, io.realm.GameTabRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Label.class, io.realm.LabelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.League.class, io.realm.LeagueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Link.class, io.realm.LinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Odds.class, io.realm.OddsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Payload.class, io.realm.PayloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Period.class, io.realm.PeriodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Player.class, io.realm.PlayerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.ProfileAttribute.class, io.realm.ProfileAttributeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.ProfileGame.class, io.realm.ProfileGameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.RaceStatusResponse.class, io.realm.RaceStatusResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.RaceTab.class, io.realm.RaceTabRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.SchedulePeriod.class, io.realm.SchedulePeriodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class, io.realm.SchedulePeriodsResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.ScheduleResponse.class, io.realm.ScheduleResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Score.class, io.realm.ScoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Section.class, io.realm.SectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Stats.class, io.realm.StatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.StatsArray.class, io.realm.StatsArrayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.StatsSelection.class, io.realm.StatsSelectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class, io.realm.StatsSelectionSeasonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.StatsSelectionStats.class, io.realm.StatsSelectionStatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Subscription.class, io.realm.SubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.SubTab.class, io.realm.SubTabRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Tab.class, io.realm.TabRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Team.class, io.realm.TeamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.api.models.Venue.class, io.realm.VenueRealmProxy.getExpectedObjectSchemaInfo());
        // The db.models classes get entries here as well, so their schema information is part of
        // the same returned map as the api.models classes.
        infoMap.put(com.norrinia.breakingsports.db.models.CachedFeed.class, io.realm.CachedFeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.db.models.RealmString.class, io.realm.RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.norrinia.breakingsports.db.models.Tag.class, io.realm.TagRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds one entry per model class, 38 in all, and is returned as a plain mutable
        // HashMap with no defined iteration order.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo that the given model class's proxy builds from schemaInfo. Matching
     * uses exact Class equality, so only the 38 listed model classes resolve. A proxy class, or a
     * subclass of a model class, passed here fails every comparison and reaches the exception at
     * the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, runs before any comparison. Whatever it
        // rejects stops the call before any proxy is touched; this method adds no check of its own
        // beyond the equality chain.
        checkClass(clazz);

        // Comparisons run top to bottom and return on the first match. AppConfigResponse costs one
        // equals call, while Tag, the last entry, costs 38. The listed classes are all distinct,
        // so reordering the branches changes only that cost, never which proxy is chosen.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return io.realm.AppConfigResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return io.realm.AttributeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return io.realm.CategoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return io.realm.CoachRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return io.realm.FeedContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return io.realm.FeedResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return io.realm.GameRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return io.realm.GameDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return io.realm.GameTabRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return io.realm.LabelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return io.realm.LeagueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return io.realm.LinkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return io.realm.OddsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return io.realm.PayloadRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return io.realm.PeriodRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return io.realm.PlayerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return io.realm.ProfileAttributeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return io.realm.ProfileGameRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return io.realm.RaceStatusResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return io.realm.RaceTabRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return io.realm.SchedulePeriodRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return io.realm.SchedulePeriodsResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return io.realm.ScheduleResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return io.realm.ScoreRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return io.realm.SectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return io.realm.StatsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return io.realm.StatsArrayRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return io.realm.StatsSelectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return io.realm.StatsSelectionSeasonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return io.realm.StatsSelectionStatsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return io.realm.SubscriptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return io.realm.SubTabRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return io.realm.TabRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return io.realm.TeamRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return io.realm.VenueRealmProxy.createColumnInfo(schemaInfo);
        }
        // The db.models classes sit at the end of every chain. A CachedFeed lookup therefore goes
        // through 35 failed comparisons against the api.models classes before it matches.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return io.realm.CachedFeedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return io.realm.RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        // Tag is the last candidate. A class that fails this test has failed all 38 comparisons
        // and falls through to the throw below.
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return io.realm.TagRealmProxy.createColumnInfo(schemaInfo);
        }
        // getMissingProxyClassException returns an exception rather than throwing it. The throw on
        // this line ends the method and gives the compiler a terminating statement after the last
        // if. The method declares no checked exceptions, so the exception type it returns must be
        // unchecked.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the list of field names that the matching proxy reports for the model class, using
     * the same exact-equality chain as createColumnInfo. No copy is made here; the proxy's list is
     * passed straight back to the caller.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The same inherited checkClass guard runs first, so an argument it rejects never reaches
        // the comparisons below.
        checkClass(clazz);

        // The first match wins and returns at once. The order matches createColumnInfo, so an
        // entry added to one chain belongs at the same position in the others.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return io.realm.AppConfigResponseRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return io.realm.AttributeRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return io.realm.CategoryRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return io.realm.CoachRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return io.realm.FeedContentRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return io.realm.FeedResponseRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return io.realm.GameRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return io.realm.GameDetailsRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return io.realm.GameTabRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return io.realm.LabelRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return io.realm.LeagueRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return io.realm.LinkRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return io.realm.OddsRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return io.realm.PayloadRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return io.realm.PeriodRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return io.realm.PlayerRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return io.realm.ProfileAttributeRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return io.realm.ProfileGameRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return io.realm.RaceStatusResponseRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return io.realm.RaceTabRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return io.realm.SchedulePeriodRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return io.realm.SchedulePeriodsResponseRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return io.realm.ScheduleResponseRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return io.realm.ScoreRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return io.realm.SectionRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return io.realm.StatsRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return io.realm.StatsArrayRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return io.realm.StatsSelectionRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return io.realm.StatsSelectionSeasonRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return io.realm.StatsSelectionStatsRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return io.realm.SubscriptionRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return io.realm.SubTabRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return io.realm.TabRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return io.realm.TeamRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return io.realm.VenueRealmProxy.getFieldNames();
        }
        // As in createColumnInfo, the db.models classes are tested last, so their lookups cost the
        // most comparisons in this chain.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return io.realm.CachedFeedRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return io.realm.RealmStringRealmProxy.getFieldNames();
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return io.realm.TagRealmProxy.getFieldNames();
        }
        // Reached only when clazz equals none of the 38 model classes. The exception is built by
        // the inherited helper and thrown here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name that the model's proxy supplies through its own getSimpleClassName, not the
     * result of reflection on clazz. The dispatch follows the same fixed order as the other
     * lookups.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The argument is checked by the inherited checkClass before any proxy is asked for a
        // name.
        checkClass(clazz);

        // Each branch returns the proxy's value directly. The mediator neither changes nor caches
        // the name.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return io.realm.AppConfigResponseRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return io.realm.AttributeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return io.realm.CategoryRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return io.realm.CoachRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return io.realm.FeedContentRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return io.realm.FeedResponseRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return io.realm.GameRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return io.realm.GameDetailsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return io.realm.GameTabRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return io.realm.LabelRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return io.realm.LeagueRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return io.realm.LinkRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return io.realm.OddsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return io.realm.PayloadRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return io.realm.PeriodRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return io.realm.PlayerRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return io.realm.ProfileAttributeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return io.realm.ProfileGameRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return io.realm.RaceStatusResponseRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return io.realm.RaceTabRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return io.realm.SchedulePeriodRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return io.realm.SchedulePeriodsResponseRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return io.realm.ScheduleResponseRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return io.realm.ScoreRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return io.realm.SectionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return io.realm.StatsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return io.realm.StatsArrayRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return io.realm.StatsSelectionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return io.realm.StatsSelectionSeasonRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return io.realm.StatsSelectionStatsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return io.realm.SubscriptionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return io.realm.SubTabRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return io.realm.TabRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return io.realm.TeamRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return io.realm.VenueRealmProxy.getSimpleClassName();
        }
        // The db.models names come from their own proxies in the same way as the api.models names;
        // nothing in the mediator treats the two packages differently.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return io.realm.CachedFeedRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return io.realm.RealmStringRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return io.realm.TagRealmProxy.getSimpleClassName();
        }
        // A class outside the model set gets no name; the exception from the inherited helper is
        // thrown instead.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for the given model class, tied to one row. Each proxy constructor
     * here takes no arguments, so the realm, row, column info, default-value flag and excluded
     * fields reach the new object only through the shared context filled at the start of the try
     * block. The context is emptied again in the finally block whatever the outcome.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so the finally block clears the very object that
        // was filled, even if filling it fails.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filling the context must come before any constructor below runs, because the
            // constructor has no other way to receive these values. baseRealm is typed Object and
            // cast to BaseRealm here. A value of another type throws ClassCastException inside the
            // try, so the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. If it throws, the finally
            // block still clears the context, so a rejected class leaves nothing behind.
            checkClass(clazz);

            // clazz.cast succeeds because each proxy is a subclass of its model class, the same
            // relationship copyOrUpdate uses when it maps a proxy back to its model through
            // getSuperclass. The cast returns the same object, typed as E.
            if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
                return clazz.cast(new io.realm.AppConfigResponseRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
                return clazz.cast(new io.realm.AttributeRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
                return clazz.cast(new io.realm.CategoryRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
                return clazz.cast(new io.realm.CoachRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
                return clazz.cast(new io.realm.FeedContentRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
                return clazz.cast(new io.realm.FeedResponseRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
                return clazz.cast(new io.realm.GameRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
                return clazz.cast(new io.realm.GameDetailsRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
                return clazz.cast(new io.realm.GameTabRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
                return clazz.cast(new io.realm.LabelRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
                return clazz.cast(new io.realm.LeagueRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
                return clazz.cast(new io.realm.LinkRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
                return clazz.cast(new io.realm.OddsRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
                return clazz.cast(new io.realm.PayloadRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
                return clazz.cast(new io.realm.PeriodRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
                return clazz.cast(new io.realm.PlayerRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
                return clazz.cast(new io.realm.ProfileAttributeRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
                return clazz.cast(new io.realm.ProfileGameRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
                return clazz.cast(new io.realm.RaceStatusResponseRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
                return clazz.cast(new io.realm.RaceTabRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
                return clazz.cast(new io.realm.SchedulePeriodRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
                return clazz.cast(new io.realm.SchedulePeriodsResponseRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
                return clazz.cast(new io.realm.ScheduleResponseRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
                return clazz.cast(new io.realm.ScoreRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
                return clazz.cast(new io.realm.SectionRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
                return clazz.cast(new io.realm.StatsRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
                return clazz.cast(new io.realm.StatsArrayRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
                return clazz.cast(new io.realm.StatsSelectionRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
                return clazz.cast(new io.realm.StatsSelectionSeasonRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
                return clazz.cast(new io.realm.StatsSelectionStatsRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
                return clazz.cast(new io.realm.SubscriptionRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
                return clazz.cast(new io.realm.SubTabRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
                return clazz.cast(new io.realm.TabRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
                return clazz.cast(new io.realm.TeamRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
                return clazz.cast(new io.realm.VenueRealmProxy());
            }
            // The db.models classes are built through the same context as all the others. Their
            // branches differ only in which proxy constructor is called.
            if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
                return clazz.cast(new io.realm.CachedFeedRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
                return clazz.cast(new io.realm.RealmStringRealmProxy());
            }
            if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
                return clazz.cast(new io.realm.TagRealmProxy());
            }
            // Throwing from inside the try does not skip the cleanup. The finally block clears the
            // context before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // The context is cleared on every exit path, whether by return or by exception, so the
            // values from this call cannot carry over into the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the static unmodifiable set itself, not a copy. Every caller gets the same instance,
     * and none can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Unlike the Class-based lookups, this method works out the model class from the object and
     * does not call checkClass. The update flag and the cache map are passed unchanged to the
     * chosen proxy, so a caller may reuse one cache map across several calls.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is a RealmObjectProxy whose superclass is the model class. For example,
        // a GameRealmProxy maps to Game.class, while a plain new Game() maps to Game.class
        // directly through getClass. A null obj fails the instanceof test and then throws
        // NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // The cast of obj to the model type cannot fail here, because the branch has just shown
        // that obj's class, or its proxy's superclass, is exactly that model class. clazz.cast
        // then types the proxy's result as E.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return clazz.cast(io.realm.AppConfigResponseRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.AppConfigResponse) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Attribute) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Category) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return clazz.cast(io.realm.CoachRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Coach) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return clazz.cast(io.realm.FeedContentRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedContent) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return clazz.cast(io.realm.FeedResponseRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedResponse) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return clazz.cast(io.realm.GameRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Game) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return clazz.cast(io.realm.GameDetailsRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameDetails) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return clazz.cast(io.realm.GameTabRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameTab) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return clazz.cast(io.realm.LabelRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Label) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return clazz.cast(io.realm.LeagueRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.League) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return clazz.cast(io.realm.LinkRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Link) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return clazz.cast(io.realm.OddsRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Odds) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return clazz.cast(io.realm.PayloadRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Payload) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return clazz.cast(io.realm.PeriodRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Period) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return clazz.cast(io.realm.PlayerRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Player) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return clazz.cast(io.realm.ProfileAttributeRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileAttribute) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return clazz.cast(io.realm.ProfileGameRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileGame) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return clazz.cast(io.realm.RaceStatusResponseRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceStatusResponse) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return clazz.cast(io.realm.RaceTabRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceTab) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return clazz.cast(io.realm.SchedulePeriodRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriod) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return clazz.cast(io.realm.SchedulePeriodsResponseRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return clazz.cast(io.realm.ScheduleResponseRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.ScheduleResponse) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return clazz.cast(io.realm.ScoreRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Score) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Section) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return clazz.cast(io.realm.StatsRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Stats) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return clazz.cast(io.realm.StatsArrayRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsArray) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return clazz.cast(io.realm.StatsSelectionRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelection) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return clazz.cast(io.realm.StatsSelectionSeasonRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionSeason) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return clazz.cast(io.realm.StatsSelectionStatsRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionStats) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return clazz.cast(io.realm.SubscriptionRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Subscription) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return clazz.cast(io.realm.SubTabRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.SubTab) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return clazz.cast(io.realm.TabRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Tab) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return clazz.cast(io.realm.TeamRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Team) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return clazz.cast(io.realm.VenueRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.api.models.Venue) obj, update, cache));
        }
        // The db.models types share the same update-and-cache path as the api.models types; only
        // the proxy called differs.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return clazz.cast(io.realm.CachedFeedRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.db.models.CachedFeed) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.db.models.RealmString) obj, update, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return clazz.cast(io.realm.TagRealmProxy.copyOrUpdate(realm, (com.norrinia.breakingsports.db.models.Tag) obj, update, cache));
        }
        // An object of an unlisted class arrives here, for example an instance of a class that
        // extends a model class without being a proxy, because its getClass result matches none of
        // the branches.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Hands a single object to its proxy's insert method and returns nothing. The caller owns the
     * cache map, whose values are longs, and the same map is passed on unchanged, so entries added
     * during the call stay in it afterwards.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The class is derived exactly as in copyOrUpdate: the superclass of a proxy, or the
        // object's own class otherwise. A null object throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // An if-else chain with no return statements. Exactly one proxy insert runs, or, when
        // nothing matches, the final else throws.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            io.realm.AppConfigResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.AppConfigResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            io.realm.AttributeRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Attribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            io.realm.CategoryRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Category) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            io.realm.CoachRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Coach) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            io.realm.FeedContentRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.FeedContent) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            io.realm.FeedResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.FeedResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            io.realm.GameRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Game) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            io.realm.GameDetailsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.GameDetails) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            io.realm.GameTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.GameTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            io.realm.LabelRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Label) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            io.realm.LeagueRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.League) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            io.realm.LinkRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Link) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            io.realm.OddsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Odds) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            io.realm.PayloadRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Payload) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            io.realm.PeriodRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Period) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            io.realm.PlayerRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Player) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            io.realm.ProfileAttributeRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ProfileAttribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            io.realm.ProfileGameRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ProfileGame) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            io.realm.RaceStatusResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.RaceStatusResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            io.realm.RaceTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.RaceTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            io.realm.SchedulePeriodRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SchedulePeriod) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            io.realm.SchedulePeriodsResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            io.realm.ScheduleResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ScheduleResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            io.realm.ScoreRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Score) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            io.realm.SectionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Section) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            io.realm.StatsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Stats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            io.realm.StatsArrayRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsArray) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            io.realm.StatsSelectionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelection) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            io.realm.StatsSelectionSeasonRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelectionSeason) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            io.realm.StatsSelectionStatsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelectionStats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            io.realm.SubscriptionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Subscription) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            io.realm.SubTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SubTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            io.realm.TabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Tab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            io.realm.TeamRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Team) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            io.realm.VenueRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Venue) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            // The db.models branches are part of the same else-if chain, so they too are reached
            // only after every api.models test has failed.
            io.realm.CachedFeedRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.CachedFeed) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.RealmString) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            io.realm.TagRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.Tag) object, cache);
        } else {
            // No proxy insert has run when this throw is reached, so an unknown class causes no
            // writes from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object of a collection by dispatching on the class of the first element only.
     * The first object goes to the proxy's single-object insert, and the rest go to the same
     * proxy's iterator overload. One cache map, created here, is shared by both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The null initial value is never read, because object is assigned from the iterator
        // before anything uses it.
        RealmModel object = null;
        // The iterator is created before the emptiness check and is then shared with the proxy. A
        // null collection throws NullPointerException here, before any insert runs.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized from the collection, and HashMap rounds the size up to a power of two.
        // For 100 objects the table has 128 buckets and a threshold of 96, so a 97th entry would
        // cause one resize.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // An empty collection returns straight away. Nothing is inserted, no exception is thrown,
        // and the freshly created cache map is simply dropped.
        if (!iterator.hasNext()) {
            return;
        }

        // The first element decides the proxy type used for the remaining elements
        object = iterator.next();
        // Only the first element's class is examined. The remaining elements are handed over as
        // they are, without being checked against this class here. A null first element throws
        // NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The first object goes through the single-object overload, the same call the
        // insert(Realm, RealmModel, Map) method makes. This fills the shared cache before the
        // batch call below.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            io.realm.AppConfigResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.AppConfigResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            io.realm.AttributeRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Attribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            io.realm.CategoryRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Category) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            io.realm.CoachRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Coach) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            io.realm.FeedContentRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.FeedContent) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            io.realm.FeedResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.FeedResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            io.realm.GameRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Game) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            io.realm.GameDetailsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.GameDetails) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            io.realm.GameTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.GameTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            io.realm.LabelRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Label) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            io.realm.LeagueRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.League) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            io.realm.LinkRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Link) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            io.realm.OddsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Odds) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            io.realm.PayloadRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Payload) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            io.realm.PeriodRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Period) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            io.realm.PlayerRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Player) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            io.realm.ProfileAttributeRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ProfileAttribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            io.realm.ProfileGameRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ProfileGame) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            io.realm.RaceStatusResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.RaceStatusResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            io.realm.RaceTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.RaceTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            io.realm.SchedulePeriodRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SchedulePeriod) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            io.realm.SchedulePeriodsResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            io.realm.ScheduleResponseRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.ScheduleResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            io.realm.ScoreRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Score) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            io.realm.SectionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Section) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            io.realm.StatsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Stats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            io.realm.StatsArrayRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsArray) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            io.realm.StatsSelectionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelection) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            io.realm.StatsSelectionSeasonRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelectionSeason) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            io.realm.StatsSelectionStatsRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.StatsSelectionStats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            io.realm.SubscriptionRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Subscription) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            io.realm.SubTabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.SubTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            io.realm.TabRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Tab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            io.realm.TeamRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Team) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            io.realm.VenueRealmProxy.insert(realm, (com.norrinia.breakingsports.api.models.Venue) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            io.realm.CachedFeedRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.CachedFeed) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.RealmString) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            io.realm.TagRealmProxy.insert(realm, (com.norrinia.breakingsports.db.models.Tag) object, cache);
        } else {
            // When the first element's class is unknown, the throw happens before the batch call,
            // so the iterator has been advanced only past that first element and nothing has been
            // inserted.
            throw getMissingProxyClassException(clazz);
        }
        // For a one-element collection hasNext is false and the method ends after the single
        // insert. For three Team objects, the first goes through TeamRealmProxy.insert with one
        // object, and TeamRealmProxy.insert with the iterator receives the remaining two.
        if (iterator.hasNext()) {
            if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
                // The iterator handed over is already past the first element, so the proxy starts
                // from the second. The same cache map is passed, so the single and batch calls
                // record into one map.
                io.realm.AppConfigResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
                io.realm.AttributeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
                io.realm.CategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
                io.realm.CoachRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
                io.realm.FeedContentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
                io.realm.FeedResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
                io.realm.GameRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
                io.realm.GameDetailsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
                io.realm.GameTabRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
                io.realm.LabelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
                io.realm.LeagueRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
                io.realm.LinkRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
                io.realm.OddsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
                io.realm.PayloadRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
                io.realm.PeriodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
                io.realm.PlayerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
                io.realm.ProfileAttributeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
                io.realm.ProfileGameRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
                io.realm.RaceStatusResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
                io.realm.RaceTabRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
                io.realm.SchedulePeriodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
                io.realm.SchedulePeriodsResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
                io.realm.ScheduleResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
                io.realm.ScoreRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
                io.realm.SectionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
                io.realm.StatsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
                io.realm.StatsArrayRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
                io.realm.StatsSelectionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
                io.realm.StatsSelectionSeasonRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
                io.realm.StatsSelectionStatsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
                io.realm.SubscriptionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
                io.realm.SubTabRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
                io.realm.TabRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
                io.realm.TeamRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
                io.realm.VenueRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
                // The db.models proxies take the remaining elements the same way: the iterator
                // itself and the shared cache, not a copy of either.
                io.realm.CachedFeedRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
                io.realm.RealmStringRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
                io.realm.TagRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but each branch calls the proxy's insertOrUpdate.
     * The caller's cache map is passed on unchanged, and the method returns nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class comes from the object, mapping a proxy back to its model class through
        // getSuperclass. A null obj throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The chain runs in the same fixed order as insert, so at most 38 comparisons are made
        // before a proxy call or the throw.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            io.realm.AppConfigResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.AppConfigResponse) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            io.realm.AttributeRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Attribute) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            io.realm.CategoryRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Category) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            io.realm.CoachRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Coach) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            io.realm.FeedContentRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedContent) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            io.realm.FeedResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedResponse) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            io.realm.GameRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Game) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            io.realm.GameDetailsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameDetails) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            io.realm.GameTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameTab) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            io.realm.LabelRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Label) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            io.realm.LeagueRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.League) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            io.realm.LinkRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Link) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            io.realm.OddsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Odds) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            io.realm.PayloadRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Payload) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            io.realm.PeriodRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Period) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            io.realm.PlayerRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Player) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            io.realm.ProfileAttributeRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileAttribute) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            io.realm.ProfileGameRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileGame) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            io.realm.RaceStatusResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceStatusResponse) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            io.realm.RaceTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceTab) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            io.realm.SchedulePeriodRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriod) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            io.realm.SchedulePeriodsResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            io.realm.ScheduleResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ScheduleResponse) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            io.realm.ScoreRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Score) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            io.realm.SectionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Section) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            io.realm.StatsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Stats) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            io.realm.StatsArrayRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsArray) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            io.realm.StatsSelectionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelection) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            io.realm.StatsSelectionSeasonRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionSeason) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            io.realm.StatsSelectionStatsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionStats) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            io.realm.SubscriptionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Subscription) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            io.realm.SubTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SubTab) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            io.realm.TabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Tab) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            io.realm.TeamRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Team) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            io.realm.VenueRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Venue) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            // The db.models classes share this update path; as elsewhere, their branches come
            // after all the api.models tests.
            io.realm.CachedFeedRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.CachedFeed) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.RealmString) obj, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            io.realm.TagRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.Tag) obj, cache);
        } else {
            // With no matching branch, no proxy insertOrUpdate runs before this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The insert-or-update counterpart of insert(Realm, Collection). The steps are the same:
     * return early when the collection is empty, choose the proxy from the first element, handle
     * that element alone, then pass the partly consumed iterator and the shared cache to the
     * proxy's batch overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        RealmModel object = null;
        // The iterator is shared with the proxy's batch method, so it must be the same object that
        // already gave up the first element. A null collection throws NullPointerException here.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized from the collection in the same way as in insert; 10 objects give a
        // 16-bucket table with a threshold of 12.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // An empty collection updates nothing and returns without error.
        if (!iterator.hasNext()) {
            return;
        }

        // The first element decides the proxy type used for the remaining elements
        object = iterator.next();
        // Only the first element decides the proxy for the whole batch. The later elements are not
        // examined here.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The first object goes through the single-object insertOrUpdate, which puts its entries
        // into the cache before the batch call below.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            io.realm.AppConfigResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.AppConfigResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            io.realm.AttributeRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Attribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            io.realm.CategoryRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Category) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            io.realm.CoachRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Coach) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            io.realm.FeedContentRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedContent) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            io.realm.FeedResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.FeedResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            io.realm.GameRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Game) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            io.realm.GameDetailsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameDetails) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            io.realm.GameTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.GameTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            io.realm.LabelRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Label) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            io.realm.LeagueRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.League) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            io.realm.LinkRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Link) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            io.realm.OddsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Odds) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            io.realm.PayloadRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Payload) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            io.realm.PeriodRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Period) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            io.realm.PlayerRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Player) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            io.realm.ProfileAttributeRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileAttribute) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            io.realm.ProfileGameRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ProfileGame) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            io.realm.RaceStatusResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceStatusResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            io.realm.RaceTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.RaceTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            io.realm.SchedulePeriodRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriod) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            io.realm.SchedulePeriodsResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            io.realm.ScheduleResponseRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.ScheduleResponse) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            io.realm.ScoreRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Score) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            io.realm.SectionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Section) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            io.realm.StatsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Stats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            io.realm.StatsArrayRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsArray) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            io.realm.StatsSelectionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelection) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            io.realm.StatsSelectionSeasonRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionSeason) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            io.realm.StatsSelectionStatsRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.StatsSelectionStats) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            io.realm.SubscriptionRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Subscription) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            io.realm.SubTabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.SubTab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            io.realm.TabRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Tab) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            io.realm.TeamRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Team) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            io.realm.VenueRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.api.models.Venue) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            io.realm.CachedFeedRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.CachedFeed) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.RealmString) object, cache);
        } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            io.realm.TagRealmProxy.insertOrUpdate(realm, (com.norrinia.breakingsports.db.models.Tag) object, cache);
        } else {
            // An unknown first class throws before anything is written. The iterator has then
            // consumed only the first element.
            throw getMissingProxyClassException(clazz);
        }
        // When the first element was the only one, this test is false and the method ends after
        // the single call.
        if (iterator.hasNext()) {
            if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
                // The proxy continues from the second element on the same iterator and with the
                // same cache, so results already recorded from the first object remain available
                // to it.
                io.realm.AppConfigResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
                io.realm.AttributeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
                io.realm.CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
                io.realm.CoachRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
                io.realm.FeedContentRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
                io.realm.FeedResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
                io.realm.GameRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
                io.realm.GameDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
                io.realm.GameTabRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
                io.realm.LabelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
                io.realm.LeagueRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
                io.realm.LinkRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
                io.realm.OddsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
                io.realm.PayloadRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
                io.realm.PeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
                io.realm.PlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
                io.realm.ProfileAttributeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
                io.realm.ProfileGameRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
                io.realm.RaceStatusResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
                io.realm.RaceTabRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
                io.realm.SchedulePeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
                io.realm.SchedulePeriodsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
                io.realm.ScheduleResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
                io.realm.ScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
                io.realm.SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
                io.realm.StatsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
                io.realm.StatsArrayRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
                io.realm.StatsSelectionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
                io.realm.StatsSelectionSeasonRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
                io.realm.StatsSelectionStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
                io.realm.SubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
                io.realm.SubTabRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
                io.realm.TabRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
                io.realm.TeamRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
                io.realm.VenueRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
                // The CachedFeed batch update receives the same shared iterator and cache as every
                // other type.
                io.realm.CachedFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
                io.realm.RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
                io.realm.TagRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Creates an object from a JSONObject, or updates an existing one when update is true, by
     * forwarding the realm, the JSON and the flag to the chosen proxy. A JSONException from the
     * proxy passes through unchanged, since nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The argument is checked by the inherited checkClass before any JSON is handed to a
        // proxy.
        checkClass(clazz);

        // The proxy's result is typed as E through clazz.cast. The json object goes to exactly one
        // proxy, the first whose class equals clazz.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return clazz.cast(io.realm.AppConfigResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return clazz.cast(io.realm.CoachRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return clazz.cast(io.realm.FeedContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return clazz.cast(io.realm.FeedResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return clazz.cast(io.realm.GameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return clazz.cast(io.realm.GameDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return clazz.cast(io.realm.GameTabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return clazz.cast(io.realm.LabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return clazz.cast(io.realm.LeagueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return clazz.cast(io.realm.LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return clazz.cast(io.realm.OddsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return clazz.cast(io.realm.PayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return clazz.cast(io.realm.PeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return clazz.cast(io.realm.PlayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return clazz.cast(io.realm.ProfileAttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return clazz.cast(io.realm.ProfileGameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return clazz.cast(io.realm.RaceStatusResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return clazz.cast(io.realm.RaceTabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return clazz.cast(io.realm.SchedulePeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return clazz.cast(io.realm.SchedulePeriodsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return clazz.cast(io.realm.ScheduleResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return clazz.cast(io.realm.ScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return clazz.cast(io.realm.StatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return clazz.cast(io.realm.StatsArrayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return clazz.cast(io.realm.StatsSelectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return clazz.cast(io.realm.StatsSelectionSeasonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return clazz.cast(io.realm.StatsSelectionStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return clazz.cast(io.realm.SubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return clazz.cast(io.realm.SubTabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return clazz.cast(io.realm.TabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return clazz.cast(io.realm.TeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return clazz.cast(io.realm.VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The db.models types can be built from JSON through the same path as the api.models
        // types.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return clazz.cast(io.realm.CachedFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return clazz.cast(io.realm.TagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unknown class throws here before any proxy has read the JSON, so the JSONObject is
        // left untouched.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates one object by reading from an Android JsonReader through the chosen proxy. There is
     * no update flag in this path. The reader is handed over directly, so the proxy advances the
     * caller's reader, and an IOException from it passes through unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before any comparison, so a class it rejects never reaches a proxy or
        // the reader.
        checkClass(clazz);

        // The first match takes the reader. Only one proxy ever reads from it during a call.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return clazz.cast(io.realm.AppConfigResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return clazz.cast(io.realm.CoachRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return clazz.cast(io.realm.FeedContentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return clazz.cast(io.realm.FeedResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return clazz.cast(io.realm.GameRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return clazz.cast(io.realm.GameDetailsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return clazz.cast(io.realm.GameTabRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return clazz.cast(io.realm.LabelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return clazz.cast(io.realm.LeagueRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return clazz.cast(io.realm.LinkRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return clazz.cast(io.realm.OddsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return clazz.cast(io.realm.PayloadRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return clazz.cast(io.realm.PeriodRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return clazz.cast(io.realm.PlayerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return clazz.cast(io.realm.ProfileAttributeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return clazz.cast(io.realm.ProfileGameRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return clazz.cast(io.realm.RaceStatusResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return clazz.cast(io.realm.RaceTabRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return clazz.cast(io.realm.SchedulePeriodRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return clazz.cast(io.realm.SchedulePeriodsResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return clazz.cast(io.realm.ScheduleResponseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return clazz.cast(io.realm.ScoreRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return clazz.cast(io.realm.StatsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return clazz.cast(io.realm.StatsArrayRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return clazz.cast(io.realm.StatsSelectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return clazz.cast(io.realm.StatsSelectionSeasonRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return clazz.cast(io.realm.StatsSelectionStatsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return clazz.cast(io.realm.SubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return clazz.cast(io.realm.SubTabRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return clazz.cast(io.realm.TabRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return clazz.cast(io.realm.TeamRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return clazz.cast(io.realm.VenueRealmProxy.createUsingJsonStream(realm, reader));
        }
        // The db.models classes read from the stream exactly like the others; only the proxy
        // differs.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return clazz.cast(io.realm.CachedFeedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return clazz.cast(io.realm.TagRealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unmatched class throws before the reader is touched, so its position is unchanged
        // when the exception leaves.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Copies a managed object into an unmanaged one up to maxDepth. No checkClass runs here, and
     * the class is derived from the object rather than passed in.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The top-level object starts at depth 0. maxDepth and the cache pass through unchanged,
        // so the proxy controls how far the copy goes and what it records in the cache.
        if (clazz.equals(com.norrinia.breakingsports.api.models.AppConfigResponse.class)) {
            return clazz.cast(io.realm.AppConfigResponseRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.AppConfigResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Attribute) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Category.class)) {
            return clazz.cast(io.realm.CategoryRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Category) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Coach.class)) {
            return clazz.cast(io.realm.CoachRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Coach) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedContent.class)) {
            return clazz.cast(io.realm.FeedContentRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.FeedContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.FeedResponse.class)) {
            return clazz.cast(io.realm.FeedResponseRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.FeedResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Game.class)) {
            return clazz.cast(io.realm.GameRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Game) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameDetails.class)) {
            return clazz.cast(io.realm.GameDetailsRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.GameDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.GameTab.class)) {
            return clazz.cast(io.realm.GameTabRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.GameTab) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Label.class)) {
            return clazz.cast(io.realm.LabelRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Label) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.League.class)) {
            return clazz.cast(io.realm.LeagueRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.League) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Link.class)) {
            return clazz.cast(io.realm.LinkRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Link) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Odds.class)) {
            return clazz.cast(io.realm.OddsRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Odds) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Payload.class)) {
            return clazz.cast(io.realm.PayloadRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Payload) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Period.class)) {
            return clazz.cast(io.realm.PeriodRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Period) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Player.class)) {
            return clazz.cast(io.realm.PlayerRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Player) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileAttribute.class)) {
            return clazz.cast(io.realm.ProfileAttributeRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.ProfileAttribute) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ProfileGame.class)) {
            return clazz.cast(io.realm.ProfileGameRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.ProfileGame) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceStatusResponse.class)) {
            return clazz.cast(io.realm.RaceStatusResponseRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.RaceStatusResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.RaceTab.class)) {
            return clazz.cast(io.realm.RaceTabRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.RaceTab) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriod.class)) {
            return clazz.cast(io.realm.SchedulePeriodRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.SchedulePeriod) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SchedulePeriodsResponse.class)) {
            return clazz.cast(io.realm.SchedulePeriodsResponseRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.SchedulePeriodsResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.ScheduleResponse.class)) {
            return clazz.cast(io.realm.ScheduleResponseRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.ScheduleResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Score.class)) {
            return clazz.cast(io.realm.ScoreRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Score) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Section) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Stats.class)) {
            return clazz.cast(io.realm.StatsRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Stats) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsArray.class)) {
            return clazz.cast(io.realm.StatsArrayRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.StatsArray) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelection.class)) {
            return clazz.cast(io.realm.StatsSelectionRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.StatsSelection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionSeason.class)) {
            return clazz.cast(io.realm.StatsSelectionSeasonRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.StatsSelectionSeason) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.StatsSelectionStats.class)) {
            return clazz.cast(io.realm.StatsSelectionStatsRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.StatsSelectionStats) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Subscription.class)) {
            return clazz.cast(io.realm.SubscriptionRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Subscription) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.SubTab.class)) {
            return clazz.cast(io.realm.SubTabRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.SubTab) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Tab.class)) {
            return clazz.cast(io.realm.TabRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Tab) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Team.class)) {
            return clazz.cast(io.realm.TeamRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Team) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.api.models.Venue.class)) {
            return clazz.cast(io.realm.VenueRealmProxy.createDetachedCopy((com.norrinia.breakingsports.api.models.Venue) realmObject, 0, maxDepth, cache));
        }
        // The db.models objects are copied with the same starting depth of 0 and the same cache as
        // the others.
        if (clazz.equals(com.norrinia.breakingsports.db.models.CachedFeed.class)) {
            return clazz.cast(io.realm.CachedFeedRealmProxy.createDetachedCopy((com.norrinia.breakingsports.db.models.CachedFeed) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.createDetachedCopy((com.norrinia.breakingsports.db.models.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.norrinia.breakingsports.db.models.Tag.class)) {
            return clazz.cast(io.realm.TagRealmProxy.createDetachedCopy((com.norrinia.breakingsports.db.models.Tag) realmObject, 0, maxDepth, cache));
        }
        // An object whose superclass is none of the model classes reaches this throw, and no copy
        // is started.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always returns the constant true. It reads no field or argument, so the answer never varies
     * between calls or instances.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
