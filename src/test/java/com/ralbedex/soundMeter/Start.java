package com.ralbedex.soundMeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app in its host the way Android does. Usage: Start [WAV file] [seconds] [PNG
 * file]. The microphone plays the 16-bit mono WAV file in a loop (silence without one), blocking as a
 * microphone does at the recording rate; each second the screen's texts are printed, and at the end
 * the screen is written as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Start {
	public static void main(String[] args) {
		// The test runs in Robolectric's own class loader, so the arguments pass as properties.
		System.setProperty("start.args", String.join("\n", args));
		boolean ok = new JUnitCore().run(Start.class).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		String[] args = System.getProperty("start.args").split("\n");
		String wav = args[0].isEmpty() ? null : args[0], png = args.length > 2 ? args[2] : "meter.png";
		int seconds = args.length > 1 ? Integer.parseInt(args[1]) : 5;
		short[] samples = wav == null ? new short[1] : readWav(wav);
		// The host asks for a source on every read: one source keeps one position in the file for the run.
		AudioRecord[] record = new AudioRecord[1];
		ShadowAudioRecord.AudioRecordSource source = new ShadowAudioRecord.AudioRecordSource() {
			private int next;

			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
				for (int i = 0; i < size; i++, next = (next + 1) % samples.length)
					data[offset + i] = samples[next];
				try {
					Thread.sleep(size * 1000L / record[0].getSampleRate());
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		};
		ShadowAudioRecord.setSourceProvider(audioRecord -> {
			record[0] = audioRecord;
			return source;
		});

		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		for (int s = 1; s <= seconds; s++) {
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.printf("%ds  value: %s | %s | %s | display: %s%n", s, text(activity, R.id.value),
					text(activity, R.id.max), text(activity, R.id.min),
					text(activity, R.id.Display).replaceAll("\\s+", " "));
		}
		View screen = activity.getWindow().getDecorView();
		// The host draws no frames of its own: the needles' animations get the frame time a device gives.
		ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to " + png);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	/** The samples of a 16-bit mono PCM WAV file. */
	private static short[] readWav(String file) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(Paths.get(file))).order(ByteOrder.LITTLE_ENDIAN);
		b.position(12);
		while (b.remaining() >= 8) {
			int id = b.getInt(), size = b.getInt();
			if (id == 0x20746d66 && (b.getShort(b.position()) != 1 || b.getShort(b.position() + 2) != 1
					|| b.getShort(b.position() + 14) != 16))
				throw new IOException(file + " is not 16-bit mono PCM");
			if (id == 0x61746164) {
				short[] samples = new short[Math.min(size, b.remaining()) / 2];
				b.asShortBuffer().get(samples);
				return samples;
			}
			b.position(b.position() + size + (size & 1));
		}
		throw new IOException(file + " has no data");
	}
}
