/*
 * Unit tests for supporting pieces: the keyframe interpolator's shape, a file round trip through
 * FileSystem.DEFAULT, and the pipeline runner handing one token to every stage. Two more check the
 * referrer binder proxy's parcel exchange and the auth URL built from the app id.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.anim.KeyframeInterpolator;
import app.dispatch.DispatchContext;
import app.dispatch.Pipeline;
import app.dispatch.PipelineRunner;
import app.dispatch.Session;
import app.fileio.FileSystem;
import auth.facebook.FacebookLoginHelper;
import facebook.FacebookSettings;
import install.referrer.ReferrerService;
import okio.BufferedSink;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keyframeInterpolatorIsPiecewiseLinearAndClamped() {
        // Read as keyframes at even inputs 0, 0.25, 0.5, 0.75 and 1: 0.6 lies 0.4 of the way from
        // 0.5 (value 0.5) to 0.75 (value 0.7), giving 0.58, and 0.25 hits the second keyframe,
        // 0.1, exactly.
        KeyframeInterpolator interpolator = new KeyframeInterpolator(new float[]{0f, 0.1f, 0.5f, 0.7f, 1f}) {
        };
        assertEquals(0.5f + 0.4f * (0.7f - 0.5f), interpolator.getInterpolation(0.6f), 1e-6);
        assertEquals(0.1f, interpolator.getInterpolation(0.25f), 1e-6);
        // Inputs outside 0..1 are clamped to the first and last values.
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0);
    }

    @Test
    public void fileSystemRoundTripsAFileAndRenamesAndDeletesIt() throws IOException {
        FileSystem files = FileSystem.DEFAULT;
        // Neither a nor b exists yet, so createDirectories must create both levels.
        File directory = new File(folder.getRoot(), "a/b");
        files.createDirectories(directory);
        File file = new File(directory, "one.txt");
        // Closing the sink at the end of the try block flushes the five bytes before the length is
        // read.
        try (BufferedSink sink = Okio.buffer(files.openSink(file))) {
            sink.writeUtf8("radio");
        }
        assertEquals(5, files.length(file));
        assertEquals("radio", Okio.buffer(files.openSource(file)).readUtf8());
        File renamed = new File(directory, "two.txt");
        files.rename(file, renamed);
        assertFalse(files.exists(file));
        assertEquals("radio", Okio.buffer(files.openSourceStream(renamed)).readUtf8());
        try {
            // Deleting a, which still holds b and its file, must throw and leave the renamed file
            // in place.
            files.deleteFile(directory.getParentFile());
            fail("a directory that holds a file is not deleted");
        } catch (IOException expected) {
            assertTrue(files.exists(renamed));
        }
        files.deleteFile(renamed);
        assertFalse(files.exists(renamed));
    }

    @Test
    public void pipelineRunnerRunsEveryStageWithOneToken() {
        final List<Pipeline.Stage.StageToken> tokens = new ArrayList<>();
        Pipeline.PipelineImpl pipeline = new Pipeline.PipelineImpl();
        for (int i = 0; i < 2; i++) {
            pipeline.stages.add(new Pipeline.Stage() {
                @Override
                public void onDispatch(Pipeline.Stage.StageToken token, Session.Callback callback, Session.State state) {
                    tokens.add(token);
                }
            });
        }
        DispatchContext.Settings settings = new DispatchContext.Settings();
        // Stage 7 and the settings object must reach both stages unchanged; the callback is passed
        // as null.
        new PipelineRunner(new Session.Request(7, settings), pipeline, null, new Session.State()).run();
        assertEquals(2, tokens.size());
        // Both stages receive the same token instance, so the runner creates one token per run
        // rather than one per stage.
        assertSame(tokens.get(0), tokens.get(1));
        assertEquals(7, tokens.get(0).stage);
        assertSame(settings, tokens.get(0).settings);
    }

    /** A referrer service that answers with the bundle it got, or with none. */
    static class EchoBinder extends Binder {
        final boolean answer;
        /**
         * Records the transaction code the proxy used, which the test expects to be 1.
         */
        int code;

        EchoBinder(boolean answer) {
            this.answer = answer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Throws SecurityException unless the proxy wrote this interface token first.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A leading int of 1 marks a bundle in the parcel and 0 marks none, in both the
            // request and the reply.
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            reply.writeNoException();
            reply.writeInt(answer ? 1 : 0);
            // Echoes the request so the test can see that the bundle came back intact.
            if (answer) request.writeToParcel(reply, 0);
            return true;
        }
    }

    @Test
    public void referrerProxyTransactsCode1AndReadsTheReply() throws Exception {
        Bundle request = new Bundle();
        request.putString("package_name", "com.telvanex.radiosdecolombiaemisorascolombianasenvivo");
        EchoBinder binder = new EchoBinder(true);
        Bundle reply = new ReferrerService.Stub.Proxy(binder).requestReferrer(request);
        assertEquals(1, binder.code);
        assertEquals("com.telvanex.radiosdecolombiaemisorascolombianasenvivo", reply.getString("package_name"));
        // With a 0 flag in the reply, the proxy returns null.
        assertNull(new ReferrerService.Stub.Proxy(new EchoBinder(false)).requestReferrer(request));
    }

    @Test
    public void facebookAuthUrlCarriesTheAppId() {
        assertNotNull(FacebookSettings.appId);
        // The auth URL is "fb", then the app id, then "://authorize".
        assertEquals("fb" + FacebookSettings.appId + "://authorize", FacebookLoginHelper.buildAuthUrl());
    }
}
