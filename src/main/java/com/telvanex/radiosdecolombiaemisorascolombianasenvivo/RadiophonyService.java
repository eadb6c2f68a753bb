/*
 * Runs a radio stream as an Android service. configure stores the calling activity, the station
 * and a list type in static fields, and each start command builds a new player. It picks an HLS or
 * a plain extractor source from the station URL and starts playback. A listener on the player
 * drives a loading dialog, a Wi-Fi lock, a foreground notification and UI updates in the calling
 * activity. Audio focus changes, noisy-audio broadcasts and call states pause or resume that same
 * player. configure has to run before the service starts, because startPlayback, showLoadingDialog
 * and the listeners read context and radio directly.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import upstream.BandwidthTracker;
import upstream.ErrorPolicy;
import upstream.SourceFactory;

import selection.AdaptiveSelection;
import selection.SelectionArray;
import selection.TrackChooser;

import dispatch.CompositeLoaderFactory;
import dispatch.ExtractorSource;
import dispatch.TrackGroups;

import playlist.PlaylistParserFactory;
import playlist.PlaylistTracker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import util.Utils;

import com.example.item.ItemRadio;

import java.util.Objects;

import hls.ExtractorFactory;
import hls.HlsSource;
import hls.HlsSourceFactory;

import app.radio.AppConfig;

import analytics.EventCollector;

import meter.MeterProvider;

import extractor.ExtractorSet;

import playback.BufferControl;
import playback.ListenerDefaults;
import playback.MediaTimeline;
import playback.PlaybackError;
import playback.PlaybackParams;
import playback.PlayerApi;
import playback.RadioStation;
import playback.RendererProvider;

/**
 * Also acts as a MediaPlayer prepared listener for the static mediaPlayer that onCreate creates.
 */
public class RadiophonyService extends Service implements MediaPlayer.OnPreparedListener {
	/**
	 * Returns the static instance, creating one with the plain constructor when none is set; the
	 * focus, call and noisy handlers use it only for isPlaying, which reads the static
	 * AppConfig.player.
	 */
	public static RadiophonyService getInstance() {
		if (instance == null) instance = new RadiophonyService();
		return instance;
	}
	public static RadiophonyService instance = null;

	/**
	 * Holds the same object that startPlayback stores in AppConfig.player; stopPlayback and
	 * isPlaying go through AppConfig.player.
	 */
	public RadioStation player;
	public AudioFocusListener audioFocusListener;
	public static MediaPlayer mediaPlayer;
	public WifiManager.WifiLock wifiLock;
	public NotificationCompat.Builder notificationBuilder;
	public TelephonyManager telephonyManager;
	public PhoneStateListener phoneStateListener;
	public NoisyAudioReceiver noisyReceiver;
	public boolean receiverRegistered = false;
	public AudioManager audioManager;

	/**
	 * One meter per service object, passed to every SourceFactory that startPlayback builds.
	 */
	public final BandwidthTracker bandwidthMeter = new BandwidthTracker();
	public static Context context;
	public static ItemRadio radio;
	/**
	 * Chooses the activity class that context is cast to. notifyPlaybackState treats 1 as
	 * MainActivity and any other value as ActivityCityDetail. The ready handler treats 2 as
	 * ActivityCityDetail and any other value as MainActivity.
	 */
	public static int sourceType = 0;
	/**
	 * Shared by showLoadingDialog, the player listener and hideProgressDialog; each
	 * showLoadingDialog call puts a new dialog here.
	 */
	public static ProgressDialog loadingDialog;

	/**
	 * Also copies sourceType into AppConfig.listType, so both hold the same value after this call.
	 */
	public static void configure(Context context, ItemRadio radio, int sourceType) {
		RadiophonyService.context = context;
		RadiophonyService.radio = radio;
		RadiophonyService.sourceType = sourceType;
		AppConfig.listType = sourceType;
	}

	public ItemRadio getRadio() {
		return radio;
	}

	public int getPageCount() {
		return sourceType;
	}

	/**
	 * Expects showLoadingDialog to have run first, as the dialog is dismissed without a null
	 * check.
	 */
	public void hideProgressDialog() {
		loadingDialog.dismiss();
	}

	/**
	 * Releases any player already held in AppConfig.player before building a new one, so only the
	 * newest player is kept there.
	 */
	public final void startPlayback() {
		// Besides showing the dialog, this takes a new Wi-Fi lock before the stream is opened.
		showLoadingDialog();
		Context context = getApplicationContext();
		if (AppConfig.player != null) {
			AppConfig.player.release();
			AppConfig.player = null;
		}
		TrackChooser trackSelector = new TrackChooser(new AdaptiveSelection.Factory());
		RendererProvider renderersFactory = new RendererProvider(context);
		BufferControl loadControl = new BufferControl();
		EventCollector.Factory eventLogger = new EventCollector.Factory();

		this.player = AppConfig.player = new RadioStation(
				context, renderersFactory, trackSelector,
				loadControl,
				null,
				MeterProvider.getDefault(), eventLogger,
				Utils.getLooper()
		);

		// Both an extractor source and an HLS source are built from this URL below, and only one
		// of them is prepared.
		String url = radio.getRadiourl();
		String versionName = "?";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// the version stays "?"
		}
		// Joins the class simple name, the app version (or "?") and the Android release into the
		// user agent, followed by a fixed library tag.
		String userAgent = getClass().getSimpleName() + "/" + versionName + " (Linux;Android "
				+ Build.VERSION.RELEASE + ") ExoPlayerLib/2.9.1";
		// Uses the static context from configure rather than the application context read above.
		SourceFactory mediaDataSourceFactory = new SourceFactory(
				RadiophonyService.context,
				userAgent,
				bandwidthMeter
		);
		ErrorPolicy errorPolicy = new ErrorPolicy();
		Uri uri = Uri.parse(url);
		ExtractorSource extractorSource = new ExtractorSource(uri, mediaDataSourceFactory, new ExtractorSet(), errorPolicy,
				null, 1048576, null, null);

		HlsSourceFactory hlsDataSourceFactory = new HlsSourceFactory(mediaDataSourceFactory);
		PlaylistParserFactory hlsPlaylistParserFactory = new PlaylistParserFactory();
		ErrorPolicy hlsErrorPolicy = new ErrorPolicy();
		CompositeLoaderFactory loaderFactory = new CompositeLoaderFactory();
		HlsSource hlsMediaSource = new HlsSource(Uri.parse(url), hlsDataSourceFactory, ExtractorFactory.DEFAULT,
				loaderFactory, hlsErrorPolicy,
				new PlaylistTracker(hlsDataSourceFactory, hlsErrorPolicy, hlsPlaylistParserFactory), false, null, null);

		// HLS playlists and plain streams use different sources
		if (url.contains(".m3u8")) {
			// A URL ending in live.m3u8, or holding .m3u8 anywhere such as in its query, takes the
			// HLS source; every other URL takes the extractor source.
			this.player.prepare(hlsMediaSource, true, true);
		} else {
			this.player.prepare(extractorSource, true, true);
		}

		// Focus is requested after prepare; AudioFocusListener then pauses, resumes or ducks this
		// player.
		audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		// Most callbacks only forward to ListenerDefaults; only errors and state changes have
		// their own behavior here.
		PlayerApi.Listener listener = new PlayerApi.Listener() {
			@Override
			public void onRepeatChanged(int repeatMode) {
				ListenerDefaults.repeatChanged(this, repeatMode);
			}

			@Override
			public void onTracksChanged(TrackGroups trackGroups, SelectionArray trackSelections) {
				ListenerDefaults.tracksChanged(this, trackGroups, trackSelections);
			}

			@Override
			public void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {
				ListenerDefaults.timelineChanged(this, timeline, manifest, reason);
			}

			@Override
			public void onShuffleChanged(boolean shuffleModeEnabled) {
				ListenerDefaults.shuffleChanged(this, shuffleModeEnabled);
			}

			@Override
			public void onPositionDiscontinuity(int reason) {
				ListenerDefaults.positionDiscontinuity(this, reason);
			}

			boolean retried;

			// Re-prepares the last source without resetting position or state, but only when an
			// error is pending or the state is 1, and once until the stream is ready again; the
			// loading dialog is always dismissed and the user is told the station is off.
			@Override
			public void onPlayerError(PlaybackError error) {
				// retry with the last prepared source
				RadioStation player = RadiophonyService.this.player;
				player.verifyThread();
				if (player.mediaSource != null && !retried) {
					retried = true;
					player.verifyThread();
					if (player.engine.playbackError != null || player.getPlaybackState() == 1) {
						player.prepare(player.mediaSource, false, false);
					}
				}
				if (loadingDialog != null)
					loadingDialog.dismiss();
				Toast.makeText(RadiophonyService.this, " The radio is off or not working Right now Try later", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onParametersChanged(PlaybackParams params) {
				ListenerDefaults.parametersChanged(this, params);
			}

			@Override
			public void onSeekProcessed() {
				ListenerDefaults.seekProcessed(this);
			}

			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				// State 1 only closes the dialog, and it leaves the Wi-Fi lock held.
				switch (playbackState) {
					case 1:
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						break;
					// Each buffering event replaces the dialog, and showLoadingDialog replaces the
					// Wi-Fi lock.
					case 2:
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							showLoadingDialog();
						} else {
							showLoadingDialog();
						}
						break;
					case 3:
						// Clearing the flag lets the next error trigger one more re-prepare.
						retried = false;
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						// The UI is updated before the notification is built, so a failure in the
						// try block below does not undo it.
						notifyPlaybackState(true);

						// Uses the opposite test from notifyPlaybackState: only 2 means
						// ActivityCityDetail here.
						if (RadiophonyService.sourceType == 2) {
							((ActivityCityDetail) RadiophonyService.context).showCurrentRadio();
						} else {
							((MainActivity) RadiophonyService.context).showCurrentRadio();
						}

						// Any exception while building the notification is only printed, and
						// playback goes on without foreground status.
						try {
							Bundle b = new Bundle();
							b.putInt("list", 0);

							Intent intent = new Intent(getApplicationContext(), SplashActivity.class).putExtras(b);
							// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
							// with request code 0 instead of creating a second one.
							PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

							Intent stopSelf = new Intent(RadiophonyService.this, RadiophonyService.class);
							// onStartCommand matches this action string to stop the service.
							stopSelf.setAction("com.example.player.action.STOP");

							PendingIntent pStopSelf = PendingIntent.getService(RadiophonyService.this, 0, stopSelf, 0);
							// The builder gets an empty channel ID below Android O, and also when
							// channel creation throws.
							String channelId = "";
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								try {
									final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_RADIO";
									channelId = NOTIFICATION_CHANNEL_ID;
									// IMPORTANCE_LOW shows this ongoing notification without a sound.
									NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Play Radio", NotificationManager.IMPORTANCE_LOW);
									notificationChannel.setLightColor(Color.BLUE);
									notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
									NotificationManager manager = (NotificationManager) RadiophonyService.context.getSystemService(Context.NOTIFICATION_SERVICE);
									// Runs on every ready event; creating a channel with an ID
									// that already exists does not add a second channel.
									manager.createNotificationChannel(notificationChannel);
								} catch (Exception e) {
									e.printStackTrace();
									channelId = "";
								}
							}

							NotificationCompat.Builder builder = new NotificationCompat.Builder(RadiophonyService.context, channelId);
							builder.setOngoing(true);
							builder.setContentTitle(radio.getRadioName());
							builder.setContentText(radio.getRadioName());
							builder.setSubText(radio.getCityName());
							builder.setContentIntent(pendingIntent);
							builder.setSmallIcon(R.mipmap.ic_notification);
							builder.addAction(new NotificationCompat.Action(android.R.drawable.ic_delete, "Stop", pStopSelf));
							notificationBuilder = builder;
							// Notification ID 1 is reused, so each ready event replaces the same
							// ongoing notification.
							startForeground(1, notificationBuilder.build());
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 4:
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							// The lock is released only when a dialog is still showing; otherwise
							// it stays held until stopPlayback or the next showLoadingDialog.
							wifiLock.release();
						}
						Toast.makeText(RadiophonyService.this, " The radio is off or not Available ", Toast.LENGTH_SHORT).show();
						break;
					default:
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
							wifiLock.release();
						}
						break;
				}
			}
		};
		// The listener is attached after prepare, and setPlayWhenReady(true) comes last, once the
		// listener is in place.
		player.verifyThread();
		player.engine.listeners.add(listener);

		this.player.setPlayWhenReady(true);
	}

	/**
	 * Does nothing when AppConfig.player is null, so a second call, or onDestroy after a stop,
	 * skips the lock, focus and foreground cleanup.
	 */
	public final void stopPlayback() {
		if (AppConfig.player != null) {
			AppConfig.player.stop();
			AppConfig.player.release();

			AppConfig.player = null;
			if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
			try {
				if (audioManager != null) audioManager.abandonAudioFocus(audioFocusListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// true also removes the notification that startForeground posted.
			stopForeground(true);
			notifyPlaybackState(false);
		}

	}

	/**
	 * Reads only the static AppConfig.player: it is true when a player exists and its activeState
	 * is not 0, and any service object gives the same answer.
	 */
	public boolean isPlaying() {
		return
				AppConfig.player != null
						&& AppConfig.player.activeState != 0;
	}



	@Override
	public void onCreate() {
		//called when radiophony service starts
		RadiophonyService.mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		this.audioFocusListener = new AudioFocusListener();

		// The flag keeps a second registration from happening on this object.
		if (!receiverRegistered) {
			IntentFilter iFilt = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
			noisyReceiver = new NoisyAudioReceiver();
			registerReceiver(noisyReceiver, iFilt);
			receiverRegistered = true;
		}
		// Pause playback on incoming calls
		telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		// Ringing pauses and idle resumes, both only while isPlaying is true; every other call
		// state falls to default and changes nothing.
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {

				switch (state) {
					case TelephonyManager.CALL_STATE_RINGING:
						if (RadiophonyService.getInstance().isPlaying()) {
							player.setPlayWhenReady(false);
							notifyPlaybackState(false);
						}
						break;
					case TelephonyManager.CALL_STATE_IDLE:
						if (RadiophonyService.getInstance().isPlaying()) {
							player.setPlayWhenReady(true);
							notifyPlaybackState(true);
						}
						break;
					default:
						break;
				}
			}
		};

		// Listen for changes to the device call state.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		// Stops playback first, then undoes the receiver and call listener registered in onCreate.
		stopPlayback();
		unregisterReceiver(noisyReceiver);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		mediaPlayer.release();
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		notifyPlaybackState(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent makes getAction throw, and the catch then starts playback as well, so
		// every exception here ends in startPlayback.
		try {
			if (Objects.equals(intent.getAction(), "com.example.player.action.STOP")) {
				// The STOP intent names this service, so stopService ends it and onDestroy runs
				// stopPlayback.
				stopService(intent);
			} else {
				startPlayback();
			}
		} catch (Exception e) {
			e.printStackTrace();
			startPlayback();
		}

		// START_NOT_STICKY keeps the system from restarting the service after it is killed.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Gain restores full volume and resumes, either loss pauses, and the duck case drops the
	 * volume to 0.1 while isPlaying is true or sets 1.0 otherwise.
	 */
	public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:
					if (RadiophonyService.getInstance().isPlaying()) {
						player.setVolume(1.0f);
						player.setPlayWhenReady(true);
						notifyPlaybackState(true);
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					if (RadiophonyService.getInstance().isPlaying()) {
						player.setPlayWhenReady(false);
						notifyPlaybackState(false);
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					if (RadiophonyService.getInstance().isPlaying()) {
						player.setVolume(0.1f);
					} else {
						player.setVolume(1.0f);
					}
					break;
			}

		}
	}

	/**
	 * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY.
	 */
	public class NoisyAudioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Pause when audio becomes noisy
			if (RadiophonyService.getInstance().isPlaying()) {
				player.setPlayWhenReady(false);
				notifyPlaybackState(false);
			}
		}
	}

	/**
	 * With sourceType 1, this toggles MainActivity's play button. Any other value refreshes the
	 * selected row of ActivityCityDetail's adapter.
	 */
	public final void notifyPlaybackState(Boolean playbackIsActive) {

		if (RadiophonyService.sourceType == 1) {
			((MainActivity) RadiophonyService.context).updatePlayButton(playbackIsActive);
		} else {
			((ActivityCityDetail) RadiophonyService.context).radioAdapter.notifyItemChanged(((ActivityCityDetail) RadiophonyService.context).radioAdapter.selectedPosition);
		}
	}

	/**
	 * context has to be an Activity, since ProgressDialog opens a window that needs an activity
	 * token.
	 */
	public final void showLoadingDialog() {
		loadingDialog = new ProgressDialog(RadiophonyService.context);
		String msg = context.getString(R.string.mp_loading) + " " + RadiophonyService.radio.getRadioName() + "...";
		loadingDialog.setMessage(msg);
		loadingDialog.show();
		loadingDialog.setCancelable(true);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling the dialog stops the service, and onDestroy then runs stopPlayback.
				RadiophonyService.this.stopSelf();
				dialog.dismiss();
			}
		});
		// A high-performance Wi-Fi lock keeps the stream's connection alive while the screen is
		// off; the one an earlier call took is released first.
		if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
		wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiLock");
		wifiLock.acquire();
	}
}
