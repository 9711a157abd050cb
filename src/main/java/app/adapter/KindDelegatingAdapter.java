/*
 * Wraps a single delegate object and forwards calls from the many interfaces it implements,
 * casting the delegate to whatever type each method needs. The constructors set the kind and the
 * delegate together, and most methods ignore the kind, so callers may only invoke the methods that
 * match the delegate they supplied; any other call fails with a ClassCastException. Only onValue,
 * onThrowable, accept, toString and the int constructor branch on the kind. Alongside plain
 * forwarding it holds some standalone logic: a compare-and-set loop over a load-state flow, a
 * recursive feature-group resolver, a check that matches features to bound use cases, and
 * reflective registration of window layout listeners.
 */
package app.adapter;

import apicall.ClientCall;

import binder.ParcelUtil;
import binder.ServiceStub;

import cameracore.AnalysisUseCase;
import cameracore.BuiltConfig;
import cameracore.CameraImage;
import cameracore.CaptureUseCase;
import cameracore.CloseableResource;
import cameracore.FeatureGroupRequest;
import cameracore.PreviewUseCase;
import cameracore.SettableImage;
import cameracore.TargetUseCase;
import cameracore.UseCase;

import camerainternal.CameraDetails;
import camerainternal.Config;
import camerainternal.ConfigHolder;
import camerainternal.ConfigOption;
import camerainternal.ConfigSource;
import camerainternal.FrozenOptions;
import camerainternal.ImageAvailableListener;
import camerainternal.ImageReaderSource;
import camerainternal.MutableOptions;
import camerainternal.Tags;

import camerautil.ConfigurationException;
import camerautil.TargetConfig;
import camerautil.WrappedImageInfo;

import collections.Sets;

import concurrent.Completer;
import concurrent.CompleterResolver;

import consumers.ObjectConsumer;

import contentinfo.ContentInfoSource;

import dart.MessageDispatcher;

import embedding.RendererAttachable;
import embedding.RendererHolder;

import errors.UnexpectedBranchException;

import feature.Feature;

import featuregroup.FeatureSet;
import featuregroup.UseCaseType;

import featuretype.FeatureType;
import featuretype.StabilizationFeature;

import flow.MutableStateFlow;
import flow.StateFlows;

import flowinternal.NullSymbol;

import futures.FutureChain;
import futures.FutureResultCallback;

import imageinfo.BasicImageInfo;

import imagereader.BackingImageReader;

import inject.InstanceFactory;

import iterables.Lists;
import iterables.Sizes;

import kotlinsupport.Checks;
import kotlinsupport.TypeRef;

import layoutcallback.LayoutCallback;

import locationclient.ActivityClient;
import locationclient.ActivityService;

import messaging.BinaryChannel;
import messaging.BinaryReply;
import messaging.MessageHandler;
import messaging.ResultSink;
import messaging.TaskQueueOptions;

import provider.ValueProvider;

import queue.TaskQueue;

import requests.ActivityRequest;

import resolution.FeatureConflict;
import resolution.ResolveResult;
import resolution.Resolved;
import resolution.Unsupported;

import runners.PendingAction;

import scanner.ScannerResult;

import sessions.SessionApi;
import sessions.SessionClient;
import sessions.SessionRequest;
import sessions.SessionService;
import sessions.TaskCompletionBinder;

import sinks.Sink;

import stabilization.StabilizationMode;

import state.IdleState;
import state.InitialState;
import state.LoadState;
import state.ProgressState;
import state.TerminalState;

import support.FeatureGroupValidator;
import support.Logger;
import support.Preconditions;
import support.UseCaseChecks;

import symbols.Symbol;

import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;

import textview.TextViewHelper;

import windowlayout.ConsumerHandler;
import windowlayout.ListenerRegistration;

import android.app.Activity;
import android.content.ClipData;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.Surface;
import android.widget.TextView;

import com.google.android.gms.common.internal.BaseGmsClient;

import io.flutter.embedding.engine.renderer.l_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class KindDelegatingAdapter implements ImageReaderSource, ClientCall, FutureResultCallback, Sink, ContentInfoSource, InstanceFactory, ConfigSource, ConfigHolder, CompleterResolver, RendererAttachable, SuccessListener, FailureListener, CanceledListener, BinaryChannel
{
    /**
     * Selects the branch in onValue, onThrowable, accept and toString; the constructors here
     * assign 0, 5, 8, 9, 17, 23, 27 and 28, and other values come from callers of the two-argument
     * constructors.
     */
    public int kind;

    /**
     * Untyped holder cast anew by each method; the (int, boolean) constructor leaves it null until
     * assignDelegateOnce sets it.
     */
    public Object delegate;

    @Override
    public Config getConfig()
    {
        // Returns the delegate unchanged, so it is only valid when the adapter was built from a
        // Config (kind 0).
        return (Config) this.delegate;
    }

    @Override
    public void reportSqliteError(Object details, String message)
    {
        ResultSink resultSink = (ResultSink) this.delegate;
        // Reports through the result sink with the fixed code "sqlite_error", passing the caller's
        // details as the error details argument.
        resultSink.error("sqlite_error", message, details);
    }

    @Override
    public void setRenderer(l_2 renderer)
    {
        RendererHolder rendererHolder = (RendererHolder) this.delegate;
        rendererHolder.renderer = renderer;
    }

    /**
     * The delegate must be a ClassLoader here, because the Consumer interface is loaded through it
     * so the proxy has the exact type the component's methods are looked up with.
     */
    public ListenerRegistration addWindowLayoutListener(Object component, TypeRef consumerType, Activity activity, LayoutCallback callback)
    {
        try
        {
            // Arguments are filled in the order activity then consumer, matching the (Activity,
            // Consumer) signature looked up below.
            Object[] args = new Object[2];
            args[0] = activity;
            ConsumerHandler handler = new ConsumerHandler(consumerType, callback);
            // Every call on this proxy goes to the ConsumerHandler, which carries the consumer
            // type and the callback.
            Object consumer = Proxy.newProxyInstance((ClassLoader) this.delegate, new Class[]{getConsumerClass()}, handler);
            args[1] = consumer;
            Checks.checkNotNullValue(consumer, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            // The method is found by name on the component's runtime class; if it is missing,
            // NoSuchMethodException is thrown and rethrown unchecked.
            component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass()).invoke(component, args);
            // The remove method is resolved now and stored with the component and the same proxy
            // instance that was added, so the registration can later remove exactly that listener.
            Method removeMethod = component.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            return new ListenerRegistration(removeMethod, component, consumer);
        }
        catch (Throwable thrown)
        {
            // Every failure, including checked reflective exceptions, leaves unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // declared return type only lets callers write "throw rethrow(t)".
        throw (T) throwable;
    }

    private final void ignoreError(Throwable exception)
    {
    }

    @Override
    public void emit(Object obj)
    {
        ((ResultSink) this.delegate).success(obj);
    }

    @Override
    public void clearRenderer()
    {
        ((RendererHolder) this.delegate).renderer = null;
    }

    @Override
    public void sendBuffer(String channel, ByteBuffer message, BinaryReply reply)
    {
        ((MessageDispatcher) this.delegate).sendBuffer(channel, message, reply);
    }

    @Override
    public void sendBufferNoCallback(String channel, ByteBuffer message)
    {
        ((MessageDispatcher) this.delegate).sendBuffer(channel, message, null);
    }

    @Override
    public void sendEvent(String channel, MessageHandler handler)
    {
        ((MessageDispatcher) this.delegate).sendWithCallback(channel, handler, null);
    }

    @Override
    public void sendWithCallback(String channel, MessageHandler handler, TaskQueue taskQueue)
    {
        ((MessageDispatcher) this.delegate).sendWithCallback(channel, handler, taskQueue);
    }

    public static void assignDelegateOnce(KindDelegatingAdapter adapter, InstanceFactory factory)
    {
        // The delegate can be assigned only once; a second call throws IllegalStateException even
        // if it passes the same factory. It pairs with the (int, boolean) constructor, which
        // leaves the delegate null.
        if (adapter.delegate != null)
        {
            throw new IllegalStateException();
        }
        adapter.delegate = factory;
    }

    @Override
    public void addListener(ImageAvailableListener listener, Executor executor)
    {
        ((BackingImageReader) this.delegate).addListener(new PairDelegatingAdapter(5, this, listener), executor);
    }

    @Override
    public TaskQueue requestCallback(TaskQueueOptions options)
    {
        return ((MessageDispatcher) this.delegate).requestCallback(options);
    }

    @Override
    public Object chain(Completer completer)
    {
        FutureChain futureChain = (FutureChain) this.delegate;
        // Passes only while no completer is stored, so a second chain call on the same chain fails
        // with that message.
        Preconditions.checkState("The result can only set once!", futureChain.completer == null);
        futureChain.completer = completer;
        // The returned value is just a description embedding the chain's own string form.
        return "FutureChain[" + futureChain + "]";
    }

    @Override
    public void onFailure(Exception e)
    {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onError(Throwable t)
    {
        // Errors are only logged under this tag and go no further.
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", t);
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void deliver(Object obj)
    {
        ((ObjectConsumer) this.delegate).accept(obj);
    }

    @Override
    public void close()
    {
        ((BackingImageReader) this.delegate).close();
    }

    @Override
    public int getFormat()
    {
        return ((BackingImageReader) this.delegate).getFormat();
    }

    @Override
    public int getHeight()
    {
        return ((BackingImageReader) this.delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((BackingImageReader) this.delegate).getSurface();
    }

    @Override
    public int getWidth()
    {
        return ((BackingImageReader) this.delegate).getWidth();
    }

    @Override
    public CameraImage acquireLatestImage()
    {
        // The backing reader's image goes through wrapImage, so a null image stays null.
        return wrapImage(((BackingImageReader) this.delegate).acquireLatestImage());
    }

    @Override
    public CameraImage getNextImage()
    {
        // Same wrapping as acquireLatestImage.
        return wrapImage(((BackingImageReader) this.delegate).getNextImage());
    }

    @Override
    public int getRotationDegrees()
    {
        return ((BackingImageReader) this.delegate).getRotationDegrees();
    }

    @Override
    public void terminate()
    {
        ((BackingImageReader) this.delegate).terminate();
    }

    public static SettableImage wrapImage(CameraImage image)
    {
        // Null is passed through so callers can treat "no image available" the same way as the
        // unwrapped reader.
        if (image == null)
        {
            return null;
        }
        // The new image copies the source's width and height, and its info keeps only the source
        // timestamp, with empty tags and null as the first BasicImageInfo argument.
        return new SettableImage(image, new Size(image.getWidth(), image.getHeight()), new WrappedImageInfo(new BasicImageInfo(null, Tags.EMPTY, image.getInfo().getTimestamp())));
    }

    public Class getConsumerClass() throws ClassNotFoundException
    {
        ClassLoader classLoader = (ClassLoader) this.delegate;
        // The interface is loaded on every call through the delegate loader; if that loader cannot
        // see it, ClassNotFoundException is thrown.
        Class cls = classLoader.loadClass("java.util.function.Consumer");
        Checks.checkNotNullValue(cls, "loader.loadClass(\"java.util.function.Consumer\")");
        return cls;
    }

    // Names the use cases the feature needs when none of them is bound, else null
    public static FeatureConflict describeFeatureConflict(Feature feature, List useCases)
    {
        // Each of the four flags is computed in its own pass over the list, which stops at the
        // first match; an empty list leaves all four false.
        boolean hasCapture = false;
        if (useCases == null || !useCases.isEmpty())
        {
            for (UseCase useCase : (List<UseCase>) useCases)
            {
                if (useCase instanceof CaptureUseCase)
                {
                    hasCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo = false;
        if (useCases == null || !useCases.isEmpty())
        {
            for (UseCase useCase : (List<UseCase>) useCases)
            {
                // Video capture is detected through UseCaseChecks.isVideoCapture rather than by a
                // class check.
                if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase))
                {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        boolean hasPreviewVideoOrAnalysis = false;
        if (useCases == null || !useCases.isEmpty())
        {
            for (UseCase useCase : (List<UseCase>) useCases)
            {
                if (useCase instanceof PreviewUseCase || useCase instanceof AnalysisUseCase || UseCaseChecks.isVideoCapture(useCase))
                {
                    hasPreviewVideoOrAnalysis = true;
                    break;
                }
            }
        }
        boolean hasVideo = false;
        if (useCases == null || !useCases.isEmpty())
        {
            for (UseCase useCase : (List<UseCase>) useCases)
            {
                if (UseCaseChecks.isVideoCapture(useCase))
                {
                    hasVideo = true;
                    break;
                }
            }
        }
        // Stays null when the feature's needs are met; for FPS_RANGE with only an AnalysisUseCase
        // bound it stays null, while with only a CaptureUseCase bound it becomes the three use
        // case types joined by " or ".
        String required = null;
        switch (feature.getType())
        {
            case IMAGE_FORMAT:
            {
                if (!hasCapture)
                {
                    required = UseCaseType.IMAGE_CAPTURE.toString();
                }
                break;
            }
            case DYNAMIC_RANGE:
            {
                if (!hasPreviewOrVideo)
                {
                    required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                }
                break;
            }
            case FPS_RANGE:
            {
                if (!hasPreviewVideoOrAnalysis)
                {
                    required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                }
                break;
            }
            case VIDEO_STABILIZATION:
            {
                // What stabilization needs depends on its mode: PREVIEW accepts preview, video or
                // analysis, ON needs video, and any other mode needs nothing.
                StabilizationMode mode = ((StabilizationFeature) feature).mode;
                switch (mode)
                {
                    case PREVIEW:
                    {
                        if (!hasPreviewVideoOrAnalysis)
                        {
                            required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                        }
                        break;
                    }
                    case ON:
                    {
                        if (!hasVideo)
                        {
                            required = UseCaseType.VIDEO_CAPTURE.toString();
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case RECORDING_QUALITY:
            {
                if (!hasVideo)
                {
                    required = UseCaseType.VIDEO_CAPTURE.toString();
                }
                break;
            }
            default:
                // Any feature type other than these five throws UnexpectedBranchException.
                throw new UnexpectedBranchException();
        }

        if (required != null)
        {
            return new FeatureConflict(required, feature);
        }
        else
        {
            return null;
        }
    }

    public BuiltConfig toConfig()
    {
        // Builds the config from a frozen form of the delegate's mutable options (kind 5).
        return new BuiltConfig(FrozenOptions.from((MutableOptions) this.delegate));
    }

    @Override
    public void onValue(Object obj)
    {
        // Kind 6 ignores the value, 7 runs the pending action, 22 completes the completer, and
        // every other kind counts down a latch.
        switch (kind)
        {
            case 6:
            {
                // The cast only accepts null or a Void; any other value throws ClassCastException.
                Void v = (Void) obj;
                return;
            }
            case 7:
            {
                Void v = (Void) obj;
                ((PendingAction) this.delegate).run();
                return;
            }
            case 22:
            {
                Completer completer = (Completer) this.delegate;
                try {
                    completer.set(obj);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                return;
            }
            default:
            {
                ((CountDownLatch) this.delegate).countDown();
                return;
            }
        }
    }

    @Override
    public void onThrowable(Throwable th)
    {
        // The failure branches differ from onValue: kind 6 closes the resource, kind 7 drops the
        // throwable, and every other kind fails the delegate completer.
        switch (kind)
        {
            case 6:
            {
                CloseableResource closeableResource = (CloseableResource) this.delegate;
                closeableResource.close();
                return;
            }
            case 7:
            {
                break;
            }
            default:
            {
                Completer completer = (Completer) this.delegate;
                completer.setException(th);
                break;
            }
        }
    }

    @Override
    public String toString()
    {
        switch (kind) {
            case 9:
                // Only kind 9 gets the content-info form; every other kind uses Object.toString.
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get()
    {
        // The delegate is null only after the (int, boolean) constructor and before
        // assignDelegateOnce, and that case throws IllegalStateException.
        ValueProvider provider = (InstanceFactory) this.delegate;
        if (provider == null)
        {
            throw new IllegalStateException();
        }
        return provider.get();
    }

    public LoadState getState()
    {
        MutableStateFlow stateFlow = (MutableStateFlow) this.delegate;
        // Reads the current value of the flow; the kind 17 constructor starts it at InitialState.
        return (LoadState) stateFlow.getValue();
    }

    // Idle and initial states are always replaced, progress only by a higher value, terminal states never
    public void updateState(LoadState newState) {
        Checks.checkNotNullParameter(newState, "newState");
        MutableStateFlow stateFlow = (MutableStateFlow) this.delegate;
        Object expected;
        Object next;
        // Each pass rereads the current value and reapplies the rule, retrying until compareAndSet
        // succeeds, so concurrent updates are never overwritten from a stale read.
        do {
            expected = stateFlow.getValue();
            LoadState current = (LoadState) expected;
            next = current;
            if (next instanceof IdleState || Checks.areEqual(next, InitialState.INSTANCE)) {
                next = newState;
            } else if (next instanceof ProgressState) {
                // For example, a current priority of 3 is replaced by a new state of priority 5,
                // while a new priority of 3 or lower keeps the current state.
                if (newState.priority > current.priority) {
                    next = newState;
                }
            } else if (!(next instanceof TerminalState)) {
                throw new UnexpectedBranchException();
            }
            // Null is mapped to NullSymbol.NULL for both the expected value and the next value
            // before compareAndSet.
            Symbol nullSymbol = NullSymbol.NULL;
            if (expected == null) {
                expected = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!stateFlow.compareAndSet(expected, next));
    }

    // Tries the preferred features in order, keeping each one only if the group stays supported
    public ResolveResult resolveByPriority(FeatureGroupRequest request, ArrayList preferredFeatures, int index, List selectedFeatures)
    {
        // Base case, reached once every preferred feature has been kept or skipped; the request's
        // own features plus the kept ones are then checked as a single group.
        if (index >= preferredFeatures.size())
        {
            // The union is a LinkedHashSet, so equal features collapse into one while insertion
            // order is kept.
            LinkedHashSet features = Sets.union(request.features, selectedFeatures);
            Logger.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + request.useCases);
            ArrayList featureTypes = new ArrayList<>(Sizes.sizeHint(features));
            Iterator iterator = features.iterator();
            while (iterator.hasNext())
            {
                featureTypes.add(((Feature) iterator.next()).getType());
            }
            // Each feature type may be requested at most once
            Iterator typeIterator = Lists.distinct(featureTypes).iterator();
            while (typeIterator.hasNext())
            {
                FeatureType type = (FeatureType) typeIterator.next();
                ArrayList sameType = new ArrayList<>();
                Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext())
                {
                    Object candidate = featureIterator.next();
                    if (((Feature) candidate).getType() == type)
                    {
                        sameType.add(candidate);
                    }
                }
                // For example, two different FPS_RANGE features in one group make it unsupported.
                if (sameType.size() > 1)
                {
                    return Unsupported.INSTANCE;
                }
            }
            // The delegate must be the camera's details here; each feature is first checked on its
            // own against them.
            CameraDetails cameraDetails = (CameraDetails) this.delegate;
            FeatureSet featureSet = new FeatureSet(features);
            Iterator supportIterator = features.iterator();
            while (supportIterator.hasNext())
            {
                Feature feature = (Feature) supportIterator.next();
                if (!feature.isSupported(request, cameraDetails))
                {
                    Logger.debug("CameraInfoInternal", feature + " is not supported.");
                    return Unsupported.INSTANCE;
                }
            }
            try
            {
                FeatureGroupValidator.validate(cameraDetails, request, featureSet);
            }
            catch (IllegalArgumentException | ConfigurationException e)
            {
                String tag = Logger.tag("CameraInfoInternal");
                if (Logger.isLoggable(Log.DEBUG, tag))
                {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return Unsupported.INSTANCE;
            }
            return new Resolved(new FeatureSet(features));
        }
        // Tries the group with the preferred feature at this index first, and returns it if the
        // rest of the search resolves; otherwise it retries without that feature. With preferred
        // features [A, B], the order is {A, B}, {A}, {B}, {}, so earlier entries win, and up to
        // 2^n groups are checked.
        int nextIndex = index + 1;
        ResolveResult withFeature = resolveByPriority(request, preferredFeatures, nextIndex, Lists.plus(selectedFeatures, preferredFeatures.get(index)));
        if (withFeature instanceof Resolved)
        {
            return withFeature;
        }
        return resolveByPriority(request, preferredFeatures, nextIndex, selectedFeatures);
    }

    public void handlePermissionResult(String errorCode)
    {
        // A null code means permission was granted and gives success(true); a denial gives
        // success(false) rather than an error; a pending request gives an error with the same
        // code; any other code gives a generic error.
        ScannerResult result = (ScannerResult) this.delegate;
        if (errorCode == null)
        {
            result.success(Boolean.TRUE);
            return;
        }
        if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED"))
        {
            result.success(Boolean.FALSE);
            return;
        }
        if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING"))
        {
            result.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
                    "Another request is ongoing and multiple requests cannot be handled at once.", null);
            return;
        }
        result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
    }

    @Override
    public void accept(Object client, Object taskSource)
    {
        try
        {
            switch (kind)
            {
                // Kind 4 sends the activity request one-way with transaction code 1 and completes
                // the task at once with null, without waiting for the remote side.
                case 4:
                {
                    BaseGmsClient apiClient = (ActivityClient) client;
                    TaskSource source = (TaskSource) taskSource;
                    ServiceStub service = (ActivityService) apiClient.getService();
                    ActivityRequest request = (ActivityRequest) this.delegate;
                    Parcel parcel = Parcel.obtain();
                    // The interface token goes first so the receiving binder can check the
                    // descriptor before reading the request.
                    parcel.writeInterfaceToken(service.descriptor);
                    ParcelUtil.writeParcelable(parcel, request);
                    try
                    {
                        // A one-way call needs no reply parcel.
                        service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    }
                    finally
                    {
                        // Recycled in finally, so the parcel is returned even if transact throws.
                        parcel.recycle();
                    }
                    source.setResult(null);
                    return;
                }
                default:
                {
                    // Every other kind sends a session request with code 2; the task source is not
                    // completed here but is handed to the callback binder written ahead of the
                    // request, with a null binder written after it.
                    BaseGmsClient apiClient = (SessionClient) client;
                    TaskSource source = (TaskSource) taskSource;
                    TaskCompletionBinder callback = new TaskCompletionBinder(source, 1);
                    ServiceStub service = (SessionService) apiClient.getService();
                    SessionRequest request = (SessionRequest) this.delegate;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    parcel.writeStrongBinder(callback);
                    ParcelUtil.writeParcelable(parcel, request);
                    parcel.writeStrongBinder(null);
                    service.sendOneway(2, parcel);
                    return;
                }
            }
        }
        catch (Throwable thrown)
        {
            // Remote and other checked exceptions are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        // These accessors need a ContentInfo delegate, as set by the kind 9 constructor.
        return (ContentInfo) this.delegate;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public void countDown2() {
        ((CountDownLatch) this.delegate).countDown();
    }

    public KindDelegatingAdapter(int kind, Object delegate)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The flag is ignored and the delegate stays null until it is assigned, for example through
     * assignDelegateOnce.
     */
    public KindDelegatingAdapter(int kind, boolean flag)
    {
        this.kind = kind;
    }

    public KindDelegatingAdapter(Config config)
    {
        this.kind = 0;
        // The config must not be null; it becomes the delegate returned by getConfig.
        Checks.checkNotNullParameter(config, "config");
        this.delegate = config;
    }

    public KindDelegatingAdapter(MutableOptions builder)
    {
        // The kind is set to 5 inside applyBuilderConfig.
        applyBuilderConfig(builder);
    }

    // Pins the target class and gives the configuration a unique target name
    private void applyBuilderConfig(MutableOptions builder)
    {
        kind = 5;
        delegate = builder;

        ConfigOption targetClassOption = TargetConfig.TARGET_CLASS;
        Class<?> klass = (Class<?>) builder.retrieve(targetClassOption, null);
        // A target class already present in the builder must be TargetUseCase; any other class,
        // such as PreviewUseCase, throws IllegalArgumentException.
        if (klass != null && !klass.equals(TargetUseCase.class))
        {
            throw new IllegalArgumentException("Invalid target class configuration for "
                    + this + ": " + klass);
        }

        // Inserted even when it is already present, so the option always holds TargetUseCase after
        // this line.
        builder.insert(targetClassOption, TargetUseCase.class);

        ConfigOption targetNameOption = TargetConfig.TARGET_NAME;
        // An existing name is kept; otherwise the canonical class name plus "-" and a random UUID
        // is used, so adapters built this way get distinct names.
        if (builder.retrieve(targetNameOption, null) == null)
        {
            builder.insert(targetNameOption, TargetUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public KindDelegatingAdapter(ContentInfo contentInfo)
    {
        kind = 9;
        // Calling getClass throws NullPointerException for a null content info before anything is
        // stored.
        contentInfo.getClass();
        delegate = contentInfo;
    }

    public KindDelegatingAdapter(boolean value)
    {
        kind = 23;
        // Kind 23 holds a new AtomicBoolean set to the given value.
        delegate = new AtomicBoolean(value);
    }

    public KindDelegatingAdapter(TextView view)
    {
        kind = 27;
        delegate = new TextViewHelper(view);
    }

    public KindDelegatingAdapter(int kind)
    {
        this.kind = kind;
        // Kind 17 gets a state flow starting at InitialState and kind 28 a latch of count 1; any
        // other value builds fresh options through applyBuilderConfig, which sets the kind to 5,
        // so for example new KindDelegatingAdapter(3) ends up with kind 5.
        switch (kind)
        {
            case 17:
                delegate = StateFlows.create(InitialState.INSTANCE);
                return;
            case 28:
                delegate = new CountDownLatch(1);
                return;
            default:
                applyBuilderConfig(MutableOptions.create());
                return;
        }
    }

    public KindDelegatingAdapter(SessionApi api, SessionRequest request)
    {
        // Kind 8 keeps only the request, which the default branch of accept reads as a
        // SessionRequest.
        this.kind = 8;
        this.delegate = request;
    }
}
