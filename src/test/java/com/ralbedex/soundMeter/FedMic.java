package com.ralbedex.soundMeter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The tests' microphone: like a real one, each read blocks until its buffer is full, here until
 * the test feeds it one buffer of +/-amplitude samples (mean absolute sample = amplitude).
 */
final class FedMic implements ShadowAudioRecord.AudioRecordSource {
	volatile AudioRecord record;
	private final LinkedBlockingQueue<Integer> frames = new LinkedBlockingQueue<>();
	private final Semaphore reading = new Semaphore(0);

	static FedMic install() {
		FedMic mic = new FedMic();
		ShadowAudioRecord.setSourceProvider(audioRecord -> {
			mic.record = audioRecord;
			return mic;
		});
		return mic;
	}

	@Override
	public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
		reading.release();
		int amplitude;
		try {
			amplitude = frames.take();
		} catch (InterruptedException e) {
			return 0;
		}
		for (int i = 0; i < size; i++)
			data[offset + i] = (short) (i % 2 == 0 ? amplitude : -amplitude);
		return size;
	}

	/** Feeds one buffer, waits until the meter has read it and posted its reading, then shows it. */
	void feed(int amplitude) throws InterruptedException {
		await();
		frames.put(amplitude);
		await();
		reading.release();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The recorder once the meter reads it. */
	AudioRecord recording() throws InterruptedException {
		await();
		reading.release();
		return record;
	}

	/** Lets a reader still blocked after the meter stopped finish its loop. */
	void release() {
		frames.add(1);
	}

	private void await() throws InterruptedException {
		assertTrue("the meter reads the microphone", reading.tryAcquire(10, TimeUnit.SECONDS));
	}
}
