/*
 * Turns a list of games into rows for a RecyclerView, choosing a team-game layout or a race layout
 * from each game's league type, and groups the rows under sticky day headers. Each bind first
 * resets the recycled views, then branches on the game's status string into pre-game, in-progress
 * or closed handling, which sets scores or odds, click actions and the bet, ticket and follow
 * controls. The last steps of a bind lay out the action area from whichever of those controls
 * ended up visible. Follow state is read from SubscriptionsManager, and every user action is
 * forwarded to the optional ScoresListener. The game list is shared state: positions used by the
 * row and header callbacks all index into it, and addItems and clearItems change it and then
 * redraw everything.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.Odds;
import com.norrinia.breakingsports.api.models.Score;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class ScoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {

	private static final String TAG = "ScoresAdapter";

	private static final String GAMES_PREFS_FILE = "games_prefs";

	/**
	 * The caller's list itself, stored by reference rather than copied, so outside changes to it
	 * also change what the adapter shows; addItems and clearItems mutate it in place.
	 */
	private ArrayList<Game> mDataset;
	/**
	 * May be null; every click and check handler tests it before calling, so rows still render
	 * without a listener.
	 */
	private ScoresListener mListener;
	/**
	 * Used for Picasso loads and time formatting in game rows; race rows and headers take their
	 * context from their own views instead.
	 */
	private Context mContext;
	/**
	 * Renders a day as eight digits (year, month, day) so getHeaderId can parse it as a long;
	 * Locale.US keeps the digits ASCII for Long.parseLong, and all games on the same local day
	 * share one id.
	 */
	private SimpleDateFormat mHeaderFormatter;

	/* Indicates the type of item we're binding data to. */
	private static final int ITEM_VIEW_TYPE_GAME = 0;
	/**
	 * These values are returned by getItemViewType and matched again in onCreateViewHolder and
	 * onBindViewHolder, so the three switches must stay in step.
	 */
	private static final int ITEM_VIEW_TYPE_RACE = 1;

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public static class GameViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Views are found once per inflated layout and the holder is then reused for other games,
		 * so every bind has to reset any text, visibility, listener or typeface that an earlier
		 * game may have changed.
		 */
		public TextView awayTeamTitle;
		public TextView homeTeamTitle;
		public ImageView awayTeamLogo;
		public ImageView homeTeamLogo;
		public TextView awayScoreLabel;
		public TextView homeScoreLabel;
		public ImageView betLogo;
		public Button buyTicketsButton;
		public View buyTicketsHolder;
        public TextView gameInfo;
        public ImageView diamondImage;
        public ImageView awayTeamActiveImage;
        public ImageView homeTeamActiveImage;

		public TextView statusLabel;
		public TextView timeScoreLabel;
		public TextView dateLabel;
		public ToggleButton followButton;
		public ViewGroup itemGroup;

		public GameViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			awayTeamTitle = (TextView)itemLayoutView.findViewById(R.id.away_team_title);
			homeTeamTitle = (TextView)itemLayoutView.findViewById(R.id.home_team_title);
			awayTeamLogo = (ImageView)itemLayoutView.findViewById(R.id.away_team_logo);
			homeTeamLogo = (ImageView)itemLayoutView.findViewById(R.id.home_team_logo);
			awayScoreLabel = (TextView)itemLayoutView.findViewById(R.id.away_score);
			homeScoreLabel = (TextView)itemLayoutView.findViewById(R.id.home_score);
			betLogo = (ImageView)itemLayoutView.findViewById(R.id.bet_logo);
			buyTicketsButton = (Button)itemLayoutView.findViewById(R.id.buy_button);
			buyTicketsHolder = itemLayoutView.findViewById(R.id.buy_holder);
            gameInfo = (TextView)itemLayoutView.findViewById(R.id.game_info);
            diamondImage = (ImageView)itemLayoutView.findViewById(R.id.diamond_image);
            awayTeamActiveImage = (ImageView)itemLayoutView.findViewById(R.id.away_team_active);
            homeTeamActiveImage = (ImageView)itemLayoutView.findViewById(R.id.home_team_active);

			statusLabel = (TextView)itemLayoutView.findViewById(R.id.status);
			timeScoreLabel = (TextView)itemLayoutView.findViewById(R.id.score_time);
			dateLabel = (TextView)itemLayoutView.findViewById(R.id.date);
			followButton = (ToggleButton)itemLayoutView.findViewById(R.id.follow_button);
			itemGroup = (ViewGroup)itemLayoutView.findViewById(R.id.item_group);

		}

	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public static class RaceViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Same reuse rule as the game holder: a recycled race row keeps whatever the previous race
		 * set unless the bind overwrites it.
		 */
		public TextView dateLabel;
		public TextView nameLabel;
		public TextView cityLabel;
		public TextView statusLabel;
		public TextView timeScoreLabel;
		public ToggleButton followButton;
		public ViewGroup itemGroup;
		public ImageView betLogo;
		public View buyTicketsHolder;
		public Button buyTicketsButton;

		public RaceViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			dateLabel = (TextView)itemLayoutView.findViewById(R.id.date);
			nameLabel = (TextView)itemLayoutView.findViewById(R.id.name);
			cityLabel = (TextView)itemLayoutView.findViewById(R.id.city);
			statusLabel = (TextView)itemLayoutView.findViewById(R.id.status);
			timeScoreLabel = (TextView)itemLayoutView.findViewById(R.id.score_time);
			followButton = (ToggleButton)itemLayoutView.findViewById(R.id.follow_button);
			itemGroup = (ViewGroup)itemLayoutView.findViewById(R.id.item_group);
			buyTicketsButton = (Button)itemLayoutView.findViewById(R.id.buy_button);
			buyTicketsHolder = itemLayoutView.findViewById(R.id.buy_holder);
			betLogo = (ImageView)itemLayoutView.findViewById(R.id.bet_logo);
		}

	}

	// Provide a suitable constructor (depends on the kind of dataset)
	public ScoresAdapter(Context context, ArrayList<Game> myDataset, ScoresListener listener) {
		// The header formatter is built once here and reused by every getHeaderId call.
		mContext = context;
		mDataset = myDataset;
		mListener = listener;
		mHeaderFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Stays null only for a view type that neither case matches.
		RecyclerView.ViewHolder holder = null;

		switch (viewType) {

			// The item layouts are inflated with attachToRoot false because RecyclerView attaches
			// the row itself.
			case ITEM_VIEW_TYPE_GAME:
				// create a new view
				View v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.schedule_game_item, parent, false);
				holder = new GameViewHolder(v);
				break;

			case ITEM_VIEW_TYPE_RACE:
				v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.schedule_race_item, parent, false);
				holder = new RaceViewHolder(v);
				break;
		}

		return holder;
	}

	@Override
	public int getItemViewType(int position) {

		Game game = mDataset.get(position);

		// Team leagues become game rows and motorsport leagues become race rows; any other league
		// type yields -1, which matches no case in onCreateViewHolder.
		int leagueType = game.realmGet$leaguetype();
		int itemViewType = -1;

		switch (leagueType) {

			case League.LEAGUE_TYPE_TEAM:
				itemViewType = ITEM_VIEW_TYPE_GAME;
				break;

			case League.LEAGUE_TYPE_MOTORSPORT:
				itemViewType = ITEM_VIEW_TYPE_RACE;
				break;
		}

		return itemViewType;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// Final so the click and check handlers created below can capture the game bound at this
		// moment.
		final Game game = mDataset.get(position);

		switch (viewHolder.getItemViewType()) {

			case ITEM_VIEW_TYPE_GAME:
				// Also final, because the follow toggle's handler refers back to this holder to
				// change its icon.
				final GameViewHolder holder = (GameViewHolder)viewHolder;

				// Cleared first so a recycled row does not show the previous game's team name when
				// this game has no away team.
				holder.awayTeamTitle.setText("");

				if (game.realmGet$awayTeam() != null) {

					if (game.realmGet$awayTeam().realmGet$teamInfo() != null && !game.realmGet$awayTeam().realmGet$teamInfo().isEmpty()) {
						holder.awayTeamTitle.setText(game.realmGet$awayTeam().realmGet$name() + " " + game.realmGet$awayTeam().realmGet$teamInfo());
					} else {
						holder.awayTeamTitle.setText(game.realmGet$awayTeam().realmGet$name());
					}
				}

				holder.homeTeamTitle.setText("");

				if (game.realmGet$homeTeam() != null) {

					if (game.realmGet$homeTeam().realmGet$teamInfo() != null && !game.realmGet$homeTeam().realmGet$teamInfo().isEmpty()) {
						holder.homeTeamTitle.setText(game.realmGet$homeTeam().realmGet$name() + " " + game.realmGet$homeTeam().realmGet$teamInfo());
					} else {
						holder.homeTeamTitle.setText(game.realmGet$homeTeam().realmGet$name());
					}
				}

				// With no team the image is cleared instead, so a logo from an earlier game in
				// this holder does not linger.
				if (game.realmGet$awayTeam() != null) {
					Picasso.with(mContext)
							.load(BreakingSportsApplication.getTeamLogoUrl(game.realmGet$awayTeam().realmGet$id()))
							.resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
							.centerInside()
							.into(holder.awayTeamLogo);
				} else {
					holder.awayTeamLogo.setImageDrawable(null);
				}

				if (game.realmGet$homeTeam() != null) {
					Picasso.with(mContext)
							.load(BreakingSportsApplication.getTeamLogoUrl(game.realmGet$homeTeam().realmGet$id()))
							.resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
							.centerInside()
							.into(holder.homeTeamLogo);
				} else {
					holder.homeTeamLogo.setImageDrawable(null);
				}

				holder.statusLabel.setText(game.realmGet$statusDisplay());

                // Optional views start hidden or invisible on each bind; only the branches below
                // that have data for them make them visible again.
                holder.gameInfo.setVisibility(View.GONE);
				holder.diamondImage.setVisibility(View.GONE);
				holder.dateLabel.setVisibility(View.GONE);
				holder.timeScoreLabel.setVisibility(View.GONE);
				holder.awayTeamActiveImage.setVisibility(View.INVISIBLE);
				holder.homeTeamActiveImage.setVisibility(View.INVISIBLE);

				// The bet button image comes from the app config when it exists and its
				// betButtonImage attribute is non-empty; otherwise betLogo keeps whatever image it
				// already had.
				if (BreakingSportsApplication.instance().getAppConfig() != null) {
					if (!BreakingSportsApplication.instance().getAppConfig().getAttribute("betButtonImage").isEmpty()) {
						Picasso.with(mContext)
								.load(BreakingSportsApplication.instance().getAppConfig().getAttribute("betButtonImage"))
								.into(holder.betLogo);
					}
				}

				// Set by the closed branch below, which takes every status that is neither pre-game
				// nor in progress.
				boolean closed = false;

				// Pre-game statuses show the start time and, in place of scores, each team's odds
				// payout; the status match ignores case.
				if (game.realmGet$status().equalsIgnoreCase("scheduled") ||
						game.realmGet$status().equalsIgnoreCase("created") ||
						game.realmGet$status().equalsIgnoreCase("delayed") ||
						game.realmGet$status().equalsIgnoreCase("reopened") ||
						game.realmGet$status().equalsIgnoreCase("postponed") ||
						game.realmGet$status().equalsIgnoreCase("Line-up") ||
						game.realmGet$status().equalsIgnoreCase("TBD")
						) {

					// Formats only the time of day from the scheduled timestamp; the day itself is
					// shown by the section header.
					String timeString = DateUtils.formatDateTime(mContext, game.realmGet$scheduled(),
							DateUtils.FORMAT_SHOW_TIME);

					// A game whose status or display status is TBD has no reliable start time, so
					// the time label stays hidden.
					if (game.realmGet$status().equalsIgnoreCase("TBD") || game.realmGet$statusDisplay().equalsIgnoreCase("TBD")) {
						holder.timeScoreLabel.setVisibility(View.GONE);
					} else {
						holder.timeScoreLabel.setVisibility(View.VISIBLE);
						holder.timeScoreLabel.setText(timeString);
					}

					holder.itemGroup.setOnClickListener(null);
					holder.itemGroup.setClickable(false);
					holder.awayScoreLabel.setText("");
					holder.homeScoreLabel.setText("");

					// Pre-game rows open the game on tap, so the listener and clickable flag
					// cleared just above are set again here.
					holder.itemGroup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mListener != null) {
								mListener.onGameClick(game);
							}
						}
					});

					holder.itemGroup.setClickable(true);

					// Odds stay null when a team is missing or has no matching entry, and the
					// score label then keeps the empty text set above.
					Odds awayOdds = null;
					Odds homeOdds = null;

					if (game.realmGet$awayTeam() != null) {
						awayOdds = findOddsForTeam(game.realmGet$awayTeam().realmGet$id(), game.realmGet$odds());
					}

					if (game.realmGet$homeTeam() != null) {
						homeOdds = findOddsForTeam(game.realmGet$homeTeam().realmGet$id(), game.realmGet$odds());
					}

					if (awayOdds != null) {
						holder.awayScoreLabel.setText(awayOdds.realmGet$payoutstr());
					}

					if (homeOdds != null) {
						holder.homeScoreLabel.setText(homeOdds.realmGet$payoutstr());
					}

					// Bet logo and ticket area appear only when the game carries a non-empty URL
					// for them; their click handlers are attached after the status branches.
					if ((game.realmGet$betUrl() != null) && !game.realmGet$betUrl().isEmpty()) {
						holder.betLogo.setVisibility(View.VISIBLE);
					} else {
						holder.betLogo.setVisibility(View.GONE);
					}

					if ((game.realmGet$ticketUrl() != null) && !game.realmGet$ticketUrl().isEmpty()) {
						holder.buyTicketsHolder.setVisibility(View.VISIBLE);
					} else {
						holder.buyTicketsHolder.setVisibility(View.GONE);
					}

				} else if (game.realmGet$status().equalsIgnoreCase("inprogress") ||
						game.realmGet$status().equalsIgnoreCase("halftime")) {

					// In-progress and halftime games show live scores only once a score list
					// exists; an empty list takes the no-score path below.
					if (!game.realmGet$score().isEmpty()) {

						// Both teams are dereferenced without a null check here, so this path
						// expects every in-progress game with a score to have both teams set.
						holder.awayScoreLabel.setText(findScoreForTeam(game.realmGet$awayTeam().realmGet$id(), game.realmGet$score()));
						holder.homeScoreLabel.setText(findScoreForTeam(game.realmGet$homeTeam().realmGet$id(), game.realmGet$score()));

						holder.itemGroup.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (mListener != null) {
									mListener.onGameClick(game);
								}
							}
						});

						holder.itemGroup.setClickable(true);
						if ((game.realmGet$betUrl() != null) && !game.realmGet$betUrl().isEmpty()) {
							holder.betLogo.setVisibility(View.VISIBLE);
						} else {
							holder.betLogo.setVisibility(View.GONE);
						}

						// Tickets are never offered once play has started.
						holder.buyTicketsHolder.setVisibility(View.GONE);

                        // Extra game info shows only when the first line is non-empty; a non-empty
                        // second line is appended after a newline, so with only the second line
                        // set nothing is shown.
                        if (game.realmGet$gameInfo() != null && !game.realmGet$gameInfo().isEmpty()) {
                            holder.gameInfo.setVisibility(View.VISIBLE);
                            holder.gameInfo.setText(game.realmGet$gameInfo());
							if (game.realmGet$gameInfo2() != null && !game.realmGet$gameInfo2().isEmpty()) {
								holder.gameInfo.append("\n" + game.realmGet$gameInfo2());
							}
                        }

                        // Values 1 to 8 pick a diamond drawable through getDiamondResource; zero
                        // or less leaves the image hidden from the reset above.
                        if (game.realmGet$diamondPic() > 0) {
                            holder.diamondImage.setVisibility(View.VISIBLE);
                            holder.diamondImage.setImageResource(getDiamondResource(game.realmGet$diamondPic()));
                        }

						// The away team is checked first; when currentTeam matches neither id both
						// indicators stay invisible from the reset.
						if (game.realmGet$currentTeam() == game.realmGet$awayTeam().realmGet$id()) {
                            holder.awayTeamActiveImage.setVisibility(View.VISIBLE);
                        } else if (game.realmGet$currentTeam() == game.realmGet$homeTeam().realmGet$id()) {
                            holder.homeTeamActiveImage.setVisibility(View.VISIBLE);
                        }

					} else {
						// no score yet: no scores and no click action; the follow button below is
						// still bound
						holder.awayScoreLabel.setText("");
						holder.homeScoreLabel.setText("");
						holder.itemGroup.setOnClickListener(null);
						holder.itemGroup.setClickable(false);
					}

				} else {
					// the game was closed

					if (game.realmGet$awayTeam() != null && game.realmGet$homeTeam() != null && !game.realmGet$score().isEmpty()) {

						// Final scores need both teams and a non-empty score list; otherwise the
						// score labels are blanked so a recycled row does not show an old result.
						holder.awayScoreLabel.setText(findScoreForTeam(game.realmGet$awayTeam().realmGet$id(), game.realmGet$score()));
						holder.homeScoreLabel.setText(findScoreForTeam(game.realmGet$homeTeam().realmGet$id(), game.realmGet$score()));
					} else {
						holder.awayScoreLabel.setText("");
						holder.homeScoreLabel.setText("");
					}

					// Marks the row so the follow binding after the branches is skipped and the
					// follow button stays hidden.
					closed = true;
					holder.followButton.setVisibility(View.GONE);
					holder.itemGroup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mListener != null) {
								mListener.onGameClick(game);
							}
						}
					});

					holder.itemGroup.setClickable(true);
					holder.betLogo.setVisibility(View.GONE);
					holder.buyTicketsHolder.setVisibility(View.GONE);
				}

				// Bound for every status from the URL alone; in the closed and live branches the
				// logo's visibility decides whether the handler can be reached.
				if (game.realmGet$betUrl() != null && !game.realmGet$betUrl().isEmpty()) {
					holder.betLogo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mListener != null) {
								mListener.onGameBetUrlClick(game);
							}
						}
					});
				} else {
					holder.betLogo.setOnClickListener(null);
				}

				// Like the bet handler, set or cleared from the ticket URL whatever the status, so
				// a recycled button never keeps another game's handler.
				if (game.realmGet$ticketUrl() != null && !game.realmGet$ticketUrl().isEmpty()) {
					holder.buyTicketsButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mListener != null) {
								mListener.onGameBuyTicketsClick(game);
							}
						}
					});
				} else {
					holder.buyTicketsButton.setOnClickListener(null);
				}

				// This runs after the status branches. For games that did not reach the closed
				// branch above it shows the follow button again.
				if (!closed) {

					holder.followButton.setVisibility(View.VISIBLE);

					// Removed before setChecked so that restoring the saved state on a recycled
					// toggle does not fire the previous game's handler and send it a false follow
					// or unfollow.
					holder.followButton.setOnCheckedChangeListener(null);

					// Any editable game subscription for this game id counts as followed; an empty
					// list means not followed.
					ArrayList<Subscription> subs = SubscriptionsManager.getInstance().getEditableSubscriptions(game.realmGet$id(), Entity.ENTITY_TYPE_GAME);

					if (subs.size() > 0) {
						holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
						holder.followButton.setChecked(true);
					} else {
						holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
						holder.followButton.setChecked(false);
					}

					// Attached only after the state is set, so it fires only for user toggles; the
					// icon changes after the listener returns.
					holder.followButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

							if (b) {

								if (mListener != null) {
									mListener.onGameFollow(game, holder.followButton);
								}

								holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);

							} else {

								if (mListener != null) {
									mListener.onGameUnfollow(game, holder.followButton);
								}

								holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
							}
						}
					});
				}

				// set winner team style
				holder.awayTeamTitle.setTypeface(null, Typeface.NORMAL);
				// Both sides go back to normal weight first, so a recycled row does not keep bold
				// text from an earlier winner.
				holder.awayScoreLabel.setTypeface(null, Typeface.NORMAL);

				holder.homeTeamTitle.setTypeface(null, Typeface.NORMAL);
				holder.homeScoreLabel.setTypeface(null, Typeface.NORMAL);

				// The away team is tested first; a winner id that matches neither team leaves both
				// sides normal.
				if (game.realmGet$awayTeam() != null && game.realmGet$winnerTeam() == game.realmGet$awayTeam().realmGet$id()) {

					holder.awayTeamTitle.setTypeface(null, Typeface.BOLD);
					holder.awayScoreLabel.setTypeface(null, Typeface.BOLD);

				} else if (game.realmGet$homeTeam() != null && game.realmGet$winnerTeam() == game.realmGet$homeTeam().realmGet$id()) {

					holder.homeTeamTitle.setTypeface(null, Typeface.BOLD);
					holder.homeScoreLabel.setTypeface(null, Typeface.BOLD);
				}

				// if no betlogo && no followbutton && no tickets, hide actions_holder
				if (holder.betLogo.getVisibility() == View.GONE && holder.followButton.getVisibility() == View.GONE && holder.buyTicketsHolder.getVisibility() == View.GONE) {
					// For example a closed game with no score has bet, follow and tickets all
					// gone, so both the action divider and the action holder are hidden.
					holder.itemGroup.findViewById(R.id.action_divider).setVisibility(View.GONE);
					holder.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.GONE);
				} else if (holder.betLogo.getVisibility() == View.GONE || holder.followButton.getVisibility() == View.GONE) {
					// Reached when bet logo or follow is gone but not all three actions are;
					// horizontal_divider is hidden because only one of bet and follow can be
					// showing.
					holder.itemGroup.findViewById(R.id.action_divider).setVisibility(View.VISIBLE);
					holder.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.VISIBLE);
					holder.itemGroup.findViewById(R.id.horizontal_divider).setVisibility(View.GONE);
				} else {
					// Only here are both bet logo and follow visible, so horizontal_divider is
					// shown between them; for example a scheduled game with a bet URL and no
					// ticket URL ends here.
					holder.itemGroup.findViewById(R.id.action_divider).setVisibility(View.VISIBLE);
					holder.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.VISIBLE);
					holder.itemGroup.findViewById(R.id.horizontal_divider).setVisibility(View.VISIBLE);
				}

				// The second divider shows only when tickets share the action area with at least
				// one of the other two controls; tickets alone, or no tickets, hide it.
				if (holder.buyTicketsHolder.getVisibility() == View.VISIBLE &&
						(holder.betLogo.getVisibility() == View.VISIBLE || holder.followButton.getVisibility() == View.VISIBLE)) {
					holder.itemGroup.findViewById(R.id.horizontal_divider2).setVisibility(View.VISIBLE);
				} else {
					holder.itemGroup.findViewById(R.id.horizontal_divider2).setVisibility(View.GONE);
				}

				break;

			case ITEM_VIEW_TYPE_RACE:

				final RaceViewHolder holder2 = (RaceViewHolder)viewHolder;
				// Unlike game rows, race rows show their own abbreviated date with the year as
				// well as the time.
				String dateText = DateUtils.formatDateTime(holder2.dateLabel.getContext(), game.realmGet$scheduled(), DateUtils.FORMAT_ABBREV_ALL
						| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
				holder2.dateLabel.setText(dateText);
				holder2.nameLabel.setText(game.realmGet$name());
				// The venue is dereferenced directly, so race rows expect every race to carry a
				// venue.
				holder2.cityLabel.setText(game.realmGet$venue().realmGet$city());
				holder2.statusLabel.setText(game.realmGet$statusDisplay());
				String timeString = DateUtils.formatDateTime(holder2.timeScoreLabel.getContext(), game.realmGet$scheduled(),
						DateUtils.FORMAT_SHOW_TIME);
				holder2.timeScoreLabel.setText(timeString);

				// Defaults for a recycled race row: action area and time shown and the row
				// clickable; the status branches below then switch off what does not apply.
				holder2.followButton.setVisibility(View.VISIBLE);
				holder2.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.VISIBLE);
				holder2.itemGroup.findViewById(R.id.action_divider).setVisibility(View.VISIBLE);
				holder2.timeScoreLabel.setVisibility(View.VISIBLE);
				holder2.itemGroup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (mListener != null) {
							mListener.onGameClick(game);
						}
					}
				});

				holder2.itemGroup.setClickable(true);
				holder2.buyTicketsHolder.setVisibility(View.GONE);
				holder2.betLogo.setVisibility(View.GONE);

				// Loaded only when the app config exists and its betButtonImage attribute is
				// non-empty, as for game rows.
				if (BreakingSportsApplication.instance().getAppConfig() != null) {
					if (!BreakingSportsApplication.instance().getAppConfig().getAttribute("betButtonImage").isEmpty()) {
						Picasso.with(mContext)
								.load(BreakingSportsApplication.instance().getAppConfig().getAttribute("betButtonImage"))
								.into(holder2.betLogo);
					}
				}

				// Pre-race statuses lose the row click but may offer tickets and betting;
				// in-progress and qualifying statuses fall into the empty branch below and keep
				// the defaults; every other status is treated as closed.
				if (game.realmGet$status().equalsIgnoreCase("scheduled") ||
						game.realmGet$status().equalsIgnoreCase("created") ||
						game.realmGet$status().equalsIgnoreCase("delayed") ||
						game.realmGet$status().equalsIgnoreCase("reopened") ||
						game.realmGet$status().equalsIgnoreCase("Pre-Race") ||
						game.realmGet$status().equalsIgnoreCase("postponed")) {

					// Pre-race rows are not tappable, unlike pre-game team rows.
					holder2.itemGroup.setOnClickListener(null);
					holder2.itemGroup.setClickable(false);

					// Unlike game rows, race rows set the ticket and bet handlers only here, so
					// outside the pre-race branch the hidden views keep any handler from an
					// earlier bind.
					if ((game.realmGet$ticketUrl() != null) && !game.realmGet$ticketUrl().isEmpty()) {

						holder2.buyTicketsHolder.setVisibility(View.VISIBLE);

						holder2.buyTicketsButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (mListener != null) {
									mListener.onGameBuyTicketsClick(game);
								}
							}
						});

					} else {
						holder2.buyTicketsHolder.setVisibility(View.GONE);
						holder2.buyTicketsButton.setOnClickListener(null);
					}

					// The bet logo and its handler are both set from the bet URL, so a recycled
					// logo never keeps another race's action.
					if ((game.realmGet$betUrl() != null) && !game.realmGet$betUrl().isEmpty()) {
						holder2.betLogo.setVisibility(View.VISIBLE);
						holder2.betLogo.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (mListener != null) {
									mListener.onGameBetUrlClick(game);
								}
							}
						});
					} else {
						holder2.betLogo.setVisibility(View.GONE);
						holder2.betLogo.setOnClickListener(null);
					}

				} else if (game.realmGet$status().equalsIgnoreCase("inprogress") ||
						game.realmGet$status().equalsIgnoreCase("halftime") ||
						game.realmGet$status().equalsIgnoreCase("Inprogress") ||
						game.realmGet$status().equalsIgnoreCase("Qualified") ||
						game.realmGet$status().equalsIgnoreCase("Qualifying")) {

				} else {
					// the race was closed
					holder2.followButton.setVisibility(View.GONE);
					// Hiding the action holder and divider here is re-checked by the layout step
					// at the end, which gives the same result because all three actions are gone.
					holder2.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.GONE);
					holder2.itemGroup.findViewById(R.id.action_divider).setVisibility(View.GONE);
					holder2.timeScoreLabel.setVisibility(View.GONE);
				}

				// The follow state is bound for every status except closed and Final, matched
				// without case; other closed statuses hide the button without rebinding it.
				if (!game.realmGet$status().equalsIgnoreCase("closed") && !game.realmGet$status().equalsIgnoreCase("Final")) {

					ArrayList<Subscription> subs = SubscriptionsManager.getInstance().getEditableSubscriptions(game.realmGet$id(), Entity.ENTITY_TYPE_GAME);

					// Cleared before setChecked for the same recycling reason as in game rows.
					holder2.followButton.setOnCheckedChangeListener(null);

					if (subs.size() > 0) {
						holder2.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
						holder2.followButton.setChecked(true);
					} else {
						holder2.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
						holder2.followButton.setChecked(false);
					}

					holder2.followButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

							if (b) {

								if (mListener != null) {
									mListener.onGameFollow(game, holder2.followButton);
								}

								holder2.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);

							} else {

								if (mListener != null) {
									mListener.onGameUnfollow(game, holder2.followButton);
								}

								holder2.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
							}
						}
					});
				}

				// Same layout rules for the action area as game rows: all gone hides it, one of
				// bet or follow gone hides horizontal_divider, both shown show it.
				if (holder2.betLogo.getVisibility() == View.GONE && holder2.followButton.getVisibility() == View.GONE && holder2.buyTicketsHolder.getVisibility() == View.GONE) {
					holder2.itemGroup.findViewById(R.id.action_divider).setVisibility(View.GONE);
					holder2.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.GONE);
				} else if (holder2.betLogo.getVisibility() == View.GONE || holder2.followButton.getVisibility() == View.GONE) {
					holder2.itemGroup.findViewById(R.id.action_divider).setVisibility(View.VISIBLE);
					holder2.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.VISIBLE);
					holder2.itemGroup.findViewById(R.id.horizontal_divider).setVisibility(View.GONE);
				} else {
					holder2.itemGroup.findViewById(R.id.action_divider).setVisibility(View.VISIBLE);
					holder2.itemGroup.findViewById(R.id.actions_holder).setVisibility(View.VISIBLE);
					holder2.itemGroup.findViewById(R.id.horizontal_divider).setVisibility(View.VISIBLE);
				}

				// Tickets plus at least one other visible action show the second divider; any
				// other mix hides it.
				if (holder2.buyTicketsHolder.getVisibility() == View.VISIBLE &&
						(holder2.betLogo.getVisibility() == View.VISIBLE || holder2.followButton.getVisibility() == View.VISIBLE)) {
					holder2.itemGroup.findViewById(R.id.horizontal_divider2).setVisibility(View.VISIBLE);
				} else {
					holder2.itemGroup.findViewById(R.id.horizontal_divider2).setVisibility(View.GONE);
				}

				break;
		}
	}

    /**
     * Maps the diamond level 1 to 8 to its drawable; any other value returns 0.
     */
    private int getDiamondResource(int diamondPic) {

        int resource = 0 ;

        switch (diamondPic) {

            case 1:
                resource = R.drawable.diamond1;
                break;

            case 2:
                resource = R.drawable.diamond2;
                break;

            case 3:
                resource = R.drawable.diamond3;
                break;

            case 4:
                resource = R.drawable.diamond4;
                break;

            case 5:
                resource = R.drawable.diamond5;
                break;

            case 6:
                resource = R.drawable.diamond6;
                break;

            case 7:
                resource = R.drawable.diamond7;
                break;

            case 8:
                resource = R.drawable.diamond8;
                break;
        }

        return resource;
    }

	/**
	 * Returns the first score entry whose team id matches, as text, or "0" when none matches; for
	 * example with entries for team 5 with 3 points and team 7 with 1 point, team 7 gives "1" and
	 * team 9 gives "0".
	 */
	private String findScoreForTeam(int teamId, RealmList<Score> scores) {

		String score = "0";

		for (Score teamScore : scores) {

			if (teamScore.realmGet$teamId() == teamId) {

				score = String.valueOf(teamScore.realmGet$points());
				break;
			}
		}

		return score;
	}

	/**
	 * Returns the first odds entry for the team, or null when the list is null or has no entry for
	 * it.
	 */
	private Odds findOddsForTeam(int teamId, RealmList<Odds> oddsList) {

		if (oddsList != null) {

			Iterator<Odds> iterator = oddsList.iterator();

			while (iterator.hasNext()) {

				Odds currOdds = iterator.next();

				if (currOdds.realmGet$team() == teamId) {

					return currOdds;
				}
			}
		}

		return null;
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// Row count and the valid positions for the row and header callbacks.
		return mDataset.size();
	}

	/**
	 * Appends the new games to the end of the shared list and redraws every row; header ids are
	 * recomputed from the scheduled times.
	 */
	public void addItems(RealmList<Game> nextDataset) {

		mDataset.addAll(nextDataset);
		notifyDataSetChanged();
	}

	/**
	 * Empties the shared list, which the caller also sees, and redraws so no stale rows stay on
	 * screen.
	 */
	public void clearItems() {

		mDataset.clear();
		notifyDataSetChanged();
	}

	/**
	 * Actions the adapter forwards; each call is made only when a listener was supplied.
	 */
	public interface ScoresListener {

		void onGameClick(Game game);
		/**
		 * Follow and unfollow are called after the toggle has already changed state, and the
		 * toggle's icon is updated after the call returns.
		 */
		void onGameFollow(Game game, ToggleButton followButton);
		void onGameBetUrlClick(Game game);
		void onGameBuyTicketsClick(Game game);
		void onGameUnfollow(Game game, ToggleButton followButton);
	}

	@Override
	public long getHeaderId(int position) {

		// Rows with the same local day share an id, which the sticky header library uses to group
		// them under one header.
		Game game = mDataset.get(position);
		Date date = new Date(game.realmGet$scheduled());

		// The formatted day is all digits, so it parses to a long whose value grows with later
		// days.
		return Long.parseLong(mHeaderFormatter.format(date));
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

		// Inflated without attaching, as with item rows.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.section, parent, false);
		HeaderViewHolder vh = new HeaderViewHolder(v);
		return vh;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		HeaderViewHolder holder = (HeaderViewHolder)viewHolder;
		// Shows the day with the year, in upper case, taken from the first game at this header
		// position.
		String dateStr = DateUtils.formatDateTime(holder.sectionTextView.getContext(), mDataset.get(position).realmGet$scheduled(),
				DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE).toUpperCase();
		holder.sectionTextView.setText(dateStr);
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		public TextView sectionTextView;

		public HeaderViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			// The only view the header needs, looked up once per inflated header.
			sectionTextView = (TextView)itemLayoutView.findViewById(R.id.section_text);
		}
	}
}
