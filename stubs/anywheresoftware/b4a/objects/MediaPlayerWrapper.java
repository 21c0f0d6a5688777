// Stand-in for the runtime library's media player, written from main.java: plays a file or an asset through
// Android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    /**
     * The event name is ignored, so no complete event is raised when playback ends, unlike the
     * library's player.
     */
    public void Initialize2(BA ba, String eventName) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
    }

    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (File.getDirAssets().equals(dir)) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        player.prepare();
    }

    public void Play() {
        player.start();
    }
}
