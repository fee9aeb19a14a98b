/*
 * Declares Realm getter and setter pairs for a game record: scalar fields for ids, status text,
 * dates, broadcast outlets and display strings, plus links to one Venue, a home Team and an away
 * Team, and RealmLists of Score and Odds. Each field has one getter and one setter of the same
 * type.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Odds;
import com.norrinia.breakingsports.api.models.Score;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.api.models.Venue;

public interface GameRealmProxyInterface {
    /**
     * Two identifiers coexist here: an int id and a String gameId, each with its own accessors.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$statusDisplay();
    public void realmSet$statusDisplay(String value);
    /**
     * gameDate and scheduled are both stored as longs; nothing in these accessors converts one
     * into the other or relates them.
     */
    public long realmGet$gameDate();
    public void realmSet$gameDate(long value);
    public String realmGet$betUrl();
    public void realmSet$betUrl(String value);
    public String realmGet$ticketUrl();
    public void realmSet$ticketUrl(String value);
    public String realmGet$statusList();
    public void realmSet$statusList(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$gameInfo();
    public void realmSet$gameInfo(String value);
    public String realmGet$gameInfo2();
    public void realmSet$gameInfo2(String value);
    /**
     * winPct is the only double field, so it keeps a fractional number rather than a formatted
     * string.
     */
    public double realmGet$winPct();
    public void realmSet$winPct(double value);
    public int realmGet$diamondPic();
    public void realmSet$diamondPic(int value);
    public int realmGet$week();
    public void realmSet$week(int value);
    public String realmGet$currentPeriod();
    public void realmSet$currentPeriod(String value);
    public int realmGet$winnerTeam();
    public void realmSet$winnerTeam(int value);
    public String realmGet$network();
    public void realmSet$network(String value);
    public String realmGet$internet();
    public void realmSet$internet(String value);
    public String realmGet$radio();
    public void realmSet$radio(String value);
    public String realmGet$cable();
    public void realmSet$cable(String value);
    public String realmGet$satellite();
    public void realmSet$satellite(String value);
    /**
     * leaguetype, league and leagueId are three separate int fields, each read and written through
     * its own pair.
     */
    public int realmGet$leaguetype();
    public void realmSet$leaguetype(int value);
    public int realmGet$league();
    public void realmSet$league(int value);
    public Venue realmGet$venue();
    public void realmSet$venue(Venue value);
    /**
     * homeTeam and awayTeam both take a Team object rather than an id, and either getter returns
     * null while no Team is linked.
     */
    public Team realmGet$homeTeam();
    public void realmSet$homeTeam(Team value);
    public Team realmGet$awayTeam();
    public void realmSet$awayTeam(Team value);
    /**
     * score and odds are RealmLists holding any number of linked Score and Odds objects in order.
     */
    public RealmList<Score> realmGet$score();
    public void realmSet$score(RealmList<Score> value);
    public RealmList<Odds> realmGet$odds();
    public void realmSet$odds(RealmList<Odds> value);
    public long realmGet$scheduled();
    public void realmSet$scheduled(long value);
    public String realmGet$scoreDisplay();
    public void realmSet$scoreDisplay(String value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
    public String realmGet$clock();
    public void realmSet$clock(String value);
    /**
     * currentTeam and winnerTeam are ints, not Team links, unlike homeTeam and awayTeam.
     */
    public int realmGet$currentTeam();
    public void realmSet$currentTeam(int value);
}
