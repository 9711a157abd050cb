/*
 * Exercises KindDelegatingAdapter's camera behaviours under Robolectric. It checks four things:
 * wrapping a Config, pinning a target class and name on a builder's MutableOptions, reporting
 * which use cases a feature needs, and resolving feature groups in preference order. The resolve
 * helper builds an adapter over CameraDetails holding the given groups. It then starts
 * resolveByPriority at index 0 with an empty accumulated list, so each resolution test varies only
 * the groups, the required features, the use cases and the preferred order.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cameracore.AnalysisUseCase;
import cameracore.CaptureUseCase;
import cameracore.FeatureGroupRequest;
import cameracore.PreviewUseCase;
import cameracore.TargetUseCase;
import cameracore.UseCase;

import camerainternal.CameraDetails;
import camerainternal.Config;
import camerainternal.MutableOptions;

import camerautil.TargetConfig;

import feature.Feature;

import featuregroup.UseCaseType;

import featuretype.FeatureType;
import featuretype.StabilizationFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resolution.Resolved;
import resolution.ResolveResult;
import resolution.Unsupported;

import stabilization.StabilizationMode;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest
{
    /**
     * JUnit builds a new test instance for each test method, so these shared features and the
     * preview list are fresh in every test.
     */
    private final Feature hdr = new Feature(FeatureType.DYNAMIC_RANGE, "HDR");

    private final Feature fps60 = new Feature(FeatureType.FPS_RANGE, "60");

    /**
     * A list holding a single preview use case, reused as the default stream in several conflict
     * and resolution checks.
     */
    private final List<UseCase> preview = List.of(new PreviewUseCase());

    @Test
    public void configHolderGivesTheConfigBack()
    {
        Config config = MutableOptions.create();
        // The adapter must hand back the very Config instance it was given. A null config must be
        // rejected with a NullPointerException whose message names the parameter.
        assertSame(config, new KindDelegatingAdapter(config).getConfig());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new KindDelegatingAdapter((Config) null));
        assertTrue(e.getMessage().contains("config"));
    }

    @Test
    public void targetConfigBuilderPinsTheTarget()
    {
        // The test expects the builder made with kind 3 to report kind 5 and to hold a
        // MutableOptions as its delegate.
        KindDelegatingAdapter builder = new KindDelegatingAdapter(3);
        MutableOptions options = (MutableOptions) builder.delegate;
        assertEquals(5, builder.kind);
        assertEquals(TargetUseCase.class, options.retrieve(TargetConfig.TARGET_CLASS, null));
        String name = (String) options.retrieve(TargetConfig.TARGET_NAME, null);
        // The generated name is the TargetUseCase class name, a dash, and a 36-character
        // UUID-shaped suffix of lowercase hex digits and dashes.
        assertTrue(name.matches("cameracore\\.TargetUseCase-[0-9a-f-]{36}"));
        // toConfig must take a snapshot, because a name inserted into the options afterwards must
        // not show up in the frozen config.
        Config frozen = builder.toConfig().getConfig();
        options.insert(TargetConfig.TARGET_NAME, "changed");
        assertEquals(name, frozen.retrieve(TargetConfig.TARGET_NAME, null));

        MutableOptions named = MutableOptions.create();
        named.insert(TargetConfig.TARGET_NAME, "mine");
        // When the options already hold a name, the constructor must keep it and not overwrite it.
        new KindDelegatingAdapter(named);
        assertEquals("mine", named.retrieve(TargetConfig.TARGET_NAME, null));
        MutableOptions other = MutableOptions.create();
        other.insert(TargetConfig.TARGET_CLASS, String.class);
        // A preset target class other than TargetUseCase makes the constructor throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new KindDelegatingAdapter(other));
    }

    @Test
    public void featureConflictNamesTheMissingUseCases()
    {
        UseCase video = new UseCase(UseCaseType.VIDEO_CAPTURE);
        List<UseCase> capture = List.of(new CaptureUseCase());
        List<UseCase> analysis = List.of(new AnalysisUseCase());
        Feature format = new Feature(FeatureType.IMAGE_FORMAT, "JPEG");
        Feature quality = new Feature(FeatureType.RECORDING_QUALITY, "HD");
        Feature previewStabilization = new StabilizationFeature(StabilizationMode.PREVIEW);
        Feature stabilizationOn = new StabilizationFeature(StabilizationMode.ON);

        // describeFeatureConflict returns null when some use case in the list can carry the
        // feature. Otherwise it returns an object whose requiredUseCases joins the acceptable
        // types with " or ". For example, JPEG format fails with only preview and names
        // IMAGE_CAPTURE, and HDR fails with analysis and names PREVIEW or VIDEO_CAPTURE.
        assertNull(KindDelegatingAdapter.describeFeatureConflict(format, capture));
        assertEquals("IMAGE_CAPTURE", KindDelegatingAdapter.describeFeatureConflict(format, preview).requiredUseCases);
        assertNull(KindDelegatingAdapter.describeFeatureConflict(hdr, List.of(video)));
        assertEquals("PREVIEW or VIDEO_CAPTURE", KindDelegatingAdapter.describeFeatureConflict(hdr, analysis).requiredUseCases);
        // FPS range and preview stabilization accept any of preview, video and analysis, so
        // analysis alone passes while image capture alone fails with all three listed.
        assertNull(KindDelegatingAdapter.describeFeatureConflict(fps60, analysis));
        assertNull(KindDelegatingAdapter.describeFeatureConflict(previewStabilization, analysis));
        String anyStream = "PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS";
        assertEquals(anyStream, KindDelegatingAdapter.describeFeatureConflict(fps60, capture).requiredUseCases);
        // An empty use-case list still conflicts for preview stabilization, while stabilization
        // OFF passes with the same empty list.
        assertEquals(anyStream, KindDelegatingAdapter.describeFeatureConflict(previewStabilization, List.of()).requiredUseCases);
        assertNull(KindDelegatingAdapter.describeFeatureConflict(stabilizationOn, List.of(video)));
        // Stabilization ON is accepted only with video capture, so preview alone yields
        // VIDEO_CAPTURE.
        assertEquals("VIDEO_CAPTURE", KindDelegatingAdapter.describeFeatureConflict(stabilizationOn, preview).requiredUseCases);
        assertNull(KindDelegatingAdapter.describeFeatureConflict(new StabilizationFeature(StabilizationMode.OFF), List.of()));
        assertNull(KindDelegatingAdapter.describeFeatureConflict(quality, List.of(video)));
        // The conflict result carries the very feature instance that was checked.
        assertSame(quality, KindDelegatingAdapter.describeFeatureConflict(quality, capture).feature);
    }

    /**
     * Builds a kind-14 adapter over the supported groups and resolves the request starting at
     * preferred index 0 with no features chosen yet. The preferred varargs and the accumulator are
     * both passed as fresh mutable ArrayLists.
     */
    private ResolveResult resolve(List<Set<Feature>> groups, Set<Feature> required, List<UseCase> useCases, Feature... preferred)
    {
        KindDelegatingAdapter adapter = new KindDelegatingAdapter(14, new CameraDetails(groups));
        return adapter.resolveByPriority(new FeatureGroupRequest(required, useCases), new ArrayList<>(List.of(preferred)), 0, new ArrayList<>());
    }

    @Test
    public void featureGroupsAreTriedByPriority()
    {
        Feature stabilization = new StabilizationFeature(StabilizationMode.PREVIEW);
        List<Set<Feature>> groups = List.of(Set.of(stabilization, hdr), Set.of(stabilization, fps60));
        // Both groups contain the required stabilization. HDR comes first in preference and fits
        // the first group, so the result is [stabilization, hdr]. fps60 is left out because no
        // group holds all three.
        Resolved both = (Resolved) resolve(groups, Set.of(stabilization), preview, hdr, fps60);
        assertEquals(List.of(stabilization, hdr), new ArrayList<>(both.featureSet.features));
        // HDR fits no group, so it is skipped and the next preferred feature, fps60, is still
        // taken.
        Resolved second = (Resolved) resolve(List.of(Set.of(fps60)), Set.of(), preview, hdr, fps60);
        assertEquals(Set.of(fps60), second.featureSet.features);
        // A single empty group with nothing required resolves to an empty feature set rather than
        // Unsupported.
        Resolved none = (Resolved) resolve(List.of(Set.of()), Set.of(), preview, hdr);
        assertTrue(none.featureSet.features.isEmpty());
    }

    @Test
    public void unsupportedGroupsAreRejected()
    {
        Feature fps30 = new Feature(FeatureType.FPS_RANGE, "30");
        // Each case yields the shared Unsupported.INSTANCE. The cases are: two FPS_RANGE values
        // required together even though one group lists both, a required feature missing from
        // every group, HDR with only an image capture use case, and required features split across
        // separate groups.
        assertSame(Unsupported.INSTANCE, resolve(List.of(Set.of(fps30, fps60)), Set.of(fps30, fps60), preview));
        assertSame(Unsupported.INSTANCE, resolve(List.of(Set.of(hdr)), Set.of(fps60), preview));
        assertSame(Unsupported.INSTANCE, resolve(List.of(Set.of(hdr)), Set.of(hdr), List.of(new CaptureUseCase())));
        assertSame(Unsupported.INSTANCE, resolve(List.of(Set.of(hdr), Set.of(fps60)), Set.of(hdr, fps60), preview));
    }
}
