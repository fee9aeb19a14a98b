/*
 * Game record stored in Realm under its integer id, covering schedule times, home and away teams,
 * venue, status and display strings, broadcast channels, score and odds lists, clock and period,
 * and bet and ticket URLs. String constants name the game and race status values, and the
 * constructor fills statusList from nine of them. getLeagueId reads the league field through its
 * accessor. Every other method is a realm accessor that reads or writes its field on an unmanaged
 * instance and is overridden by a managed proxy.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.GameRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Game extends RealmObject implements GameRealmProxyInterface
{
    /**
     * Entity type codes with the same values as in Entity and Coach: team 1, player 2, coach 3,
     * game 4.
     */
    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    /**
     * Game status values; statusList uses all of them except STATUS_LINE_UP and STATUS_TBD.
     */
    public static final String STATUS_CREATED = "created";
    public static final String STATUS_SCHEDULED = "scheduled";
    public static final String STATUS_INPROGRESS = "inprogress";
    public static final String STATUS_LINE_UP = "Line-up";
    public static final String STATUS_HALFTIME = "halftime";
    public static final String STATUS_COMPLETE = "complete";
    public static final String STATUS_DELAYED = "delayed";
    public static final String STATUS_POSTPONED = "postponed";
    public static final String STATUS_CLOSED = "closed";
    public static final String STATUS_REOPENED = "reopened";
    public static final String STATUS_TBD = "TBD";

    /**
     * Race status values, capitalized and kept apart from the game statuses; none of them appears
     * in statusList.
     */
    public static final String RACE_STATUS_PRERACE = "Pre-Race";
    public static final String RACE_STATUS_INPROGRESS = "Inprogress";
    public static final String RACE_STATUS_QUALIFYING = "Qualifying";
    public static final String RACE_STATUS_QUALIFIED = "Qualified";
    public static final String RACE_STATUS_FINAL = "Final";

    /**
     * Primary key: Realm holds at most one stored game per id; gameId below is a separate string
     * field.
     */
    @PrimaryKey
    public int id;
    public long gameDate;
    public long scheduled;
    public Team homeTeam;
    public Team awayTeam;
    public int winnerTeam;
    public String status;
    public int week;
    public Venue venue;
    public String scoreDisplay;
    public String statusDisplay;
    public String gameId;
    /**
     * league and leagueId are separate fields; getLeagueId returns league, not leagueId.
     */
    public int league;
    public int leaguetype;
    public int currentTeam;
    public double winPct;
    public String gameInfo;
    public String gameInfo2;
    public int leagueId;
    public String cable;
    public String network;
    public String internet;
    public String satellite;
    public String radio;
    /**
     * score and odds are to-many Realm lists; on an unmanaged game they stay null until a list is
     * set.
     */
    public RealmList<Score> score;
    public RealmList<Odds> odds;
    public String name;
    public String clock;
    public String currentPeriod;
    public String betUrl;
    public String ticketUrl;
    public int diamondPic;
    /**
     * Package-private, unlike the public fields, yet persisted through its realm accessors; the
     * constructor sets it on every new instance.
     */
    String statusList;

    public Game()
    {
        // The context is injected first, so a proxy is tied to its Realm before
        // realmSet$statusList runs below.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Builds a parenthesized, comma-separated, single-quoted list in SQL IN-clause form:
        // ('scheduled','created','inprogress','complete','delayed','reopened','halftime','postponed','closed').
        // It goes through the setter, which a managed proxy overrides, rather than the field.
        realmSet$statusList("('" + STATUS_SCHEDULED +
                     "','" + STATUS_CREATED +
                     "','" + STATUS_INPROGRESS +
                     "','" + STATUS_COMPLETE +
                     "','" + STATUS_DELAYED +
                     "','" + STATUS_REOPENED +
                     "','" + STATUS_HALFTIME +
                     "','" + STATUS_POSTPONED +
                     "','" + STATUS_CLOSED +
                     "')");
    }

    /**
     * Returns league via realmGet$league, so it works for both managed and unmanaged games; e.g. a
     * game with league 5 and leagueId 0 returns 5.
     */
    public int getLeagueId()
    {
        return realmGet$league();
    }

    /**
     * Each getter below returns its field, and each setter assigns it, when the game is unmanaged.
     */
    @Override
    public Team realmGet$awayTeam()
    {
        return awayTeam;
    }

    @Override
    public String realmGet$betUrl()
    {
        return betUrl;
    }

    @Override
    public String realmGet$cable()
    {
        return cable;
    }

    @Override
    public String realmGet$clock()
    {
        return clock;
    }

    @Override
    public String realmGet$currentPeriod()
    {
        return currentPeriod;
    }

    @Override
    public int realmGet$currentTeam()
    {
        return currentTeam;
    }

    @Override
    public int realmGet$diamondPic()
    {
        return diamondPic;
    }

    @Override
    public long realmGet$gameDate()
    {
        return gameDate;
    }

    @Override
    public String realmGet$gameId()
    {
        return gameId;
    }

    @Override
    public String realmGet$gameInfo()
    {
        return gameInfo;
    }

    @Override
    public String realmGet$gameInfo2()
    {
        return gameInfo2;
    }

    @Override
    public Team realmGet$homeTeam()
    {
        return homeTeam;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$internet()
    {
        return internet;
    }

    @Override
    public int realmGet$league()
    {
        return league;
    }

    @Override
    public int realmGet$leagueId()
    {
        return leagueId;
    }

    @Override
    public int realmGet$leaguetype()
    {
        return leaguetype;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$network()
    {
        return network;
    }

    @Override
    public RealmList<Odds> realmGet$odds()
    {
        return odds;
    }

    @Override
    public String realmGet$radio()
    {
        return radio;
    }

    @Override
    public String realmGet$satellite()
    {
        return satellite;
    }

    @Override
    public long realmGet$scheduled()
    {
        return scheduled;
    }

    @Override
    public RealmList<Score> realmGet$score()
    {
        return score;
    }

    @Override
    public String realmGet$scoreDisplay()
    {
        return scoreDisplay;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$statusDisplay()
    {
        return statusDisplay;
    }

    /**
     * Returns the list built in the constructor unless a later realmSet$statusList call replaced
     * it.
     */
    @Override
    public String realmGet$statusList()
    {
        return statusList;
    }

    @Override
    public String realmGet$ticketUrl()
    {
        return ticketUrl;
    }

    @Override
    public Venue realmGet$venue()
    {
        return venue;
    }

    @Override
    public int realmGet$week()
    {
        return week;
    }

    @Override
    public double realmGet$winPct()
    {
        return winPct;
    }

    @Override
    public int realmGet$winnerTeam()
    {
        return winnerTeam;
    }

    /**
     * Team and Venue setters keep the given object reference on an unmanaged game, so later
     * changes to that object show through this game.
     */
    @Override
    public void realmSet$awayTeam(Team awayTeam)
    {
        this.awayTeam = awayTeam;
    }

    @Override
    public void realmSet$betUrl(String betUrl)
    {
        this.betUrl = betUrl;
    }

    @Override
    public void realmSet$cable(String cable)
    {
        this.cable = cable;
    }

    @Override
    public void realmSet$clock(String clock)
    {
        this.clock = clock;
    }

    @Override
    public void realmSet$currentPeriod(String currentPeriod)
    {
        this.currentPeriod = currentPeriod;
    }

    @Override
    public void realmSet$currentTeam(int currentTeam)
    {
        this.currentTeam = currentTeam;
    }

    @Override
    public void realmSet$diamondPic(int diamondPic)
    {
        this.diamondPic = diamondPic;
    }

    @Override
    public void realmSet$gameDate(long gameDate)
    {
        this.gameDate = gameDate;
    }

    @Override
    public void realmSet$gameId(String gameId)
    {
        this.gameId = gameId;
    }

    @Override
    public void realmSet$gameInfo(String gameInfo)
    {
        this.gameInfo = gameInfo;
    }

    @Override
    public void realmSet$gameInfo2(String gameInfo2)
    {
        this.gameInfo2 = gameInfo2;
    }

    @Override
    public void realmSet$homeTeam(Team homeTeam)
    {
        this.homeTeam = homeTeam;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$internet(String internet)
    {
        this.internet = internet;
    }

    @Override
    public void realmSet$league(int league)
    {
        this.league = league;
    }

    @Override
    public void realmSet$leagueId(int leagueId)
    {
        this.leagueId = leagueId;
    }

    @Override
    public void realmSet$leaguetype(int leaguetype)
    {
        this.leaguetype = leaguetype;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$network(String network)
    {
        this.network = network;
    }

    /**
     * On an unmanaged game this keeps the given list reference itself rather than copying its
     * elements.
     */
    @Override
    public void realmSet$odds(RealmList<Odds> odds)
    {
        this.odds = odds;
    }

    @Override
    public void realmSet$radio(String radio)
    {
        this.radio = radio;
    }

    @Override
    public void realmSet$satellite(String satellite)
    {
        this.satellite = satellite;
    }

    @Override
    public void realmSet$scheduled(long scheduled)
    {
        this.scheduled = scheduled;
    }

    @Override
    public void realmSet$score(RealmList<Score> score)
    {
        this.score = score;
    }

    @Override
    public void realmSet$scoreDisplay(String scoreDisplay)
    {
        this.scoreDisplay = scoreDisplay;
    }

    @Override
    public void realmSet$status(String status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$statusDisplay(String statusDisplay)
    {
        this.statusDisplay = statusDisplay;
    }

    /**
     * Called by the constructor with the fixed status list; any later call overwrites that string.
     */
    @Override
    public void realmSet$statusList(String statusList)
    {
        this.statusList = statusList;
    }

    @Override
    public void realmSet$ticketUrl(String ticketUrl)
    {
        this.ticketUrl = ticketUrl;
    }

    @Override
    public void realmSet$venue(Venue venue)
    {
        this.venue = venue;
    }

    @Override
    public void realmSet$week(int week)
    {
        this.week = week;
    }

    @Override
    public void realmSet$winPct(double winPct)
    {
        this.winPct = winPct;
    }

    /**
     * winnerTeam is a plain int; nothing here checks it against homeTeam or awayTeam.
     */
    @Override
    public void realmSet$winnerTeam(int winnerTeam)
    {
        this.winnerTeam = winnerTeam;
    }
}
