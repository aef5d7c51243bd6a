package com.lib.with.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.OpenableColumns;

import com.mcu.game.word.remind.free.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    @Test
    public void settingACompletionListenerLeavesTheMusicStopped() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayerFactory.AudioPlayer player = AudioPlayerFactory.createFromRaw(context, R.raw.bgm_low);

        player.setCompletionListener(mp -> { });
        assertFalse(player.isPlaying());
        assertNull(shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
        assertTrue(player.start());
        assertTrue(player.isPlaying());
    }

    @Test
    public void anEventsLocationIsStoredInItsLocationColumn() {
        Context context = RuntimeEnvironment.getApplication();
        Uri event = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, "7");

        CalendarEventQuery.getResolver(context).updateLocation(event.toString(), 37.5, 127.0);
        assertEquals("37.5,127.0", shadowOf(context.getContentResolver()).getUpdateStatements().get(0)
                .getContentValues().getAsString(CalendarContract.Events.EVENT_LOCATION));
    }

    @Test
    public void aFileInAnExternalStoreIsScannedAndMailedAsAReadableContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileStorage.StorageDir store = FileStorage.openExternalStore(context, "words");
        String path = store.getFilePath("list.csv");
        FileHelper.openFile(new File(path)).writeText("가나다");

        store.scanMedia(path);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        Intent mail = MailSender.create().createIntent(context, path, "words");
        Uri uri = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("list.csv", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(path).length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
