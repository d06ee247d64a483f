/*
 * Wraps one object in [delegate] and, according to the constructor used, acts as an image reader,
 * motion spec, value stream, camera preview surface handler, completion callback, object pool or
 * SQLite driver by casting that object and forwarding calls to it. Most methods cast [delegate] to
 * one fixed type, so calling a method that belongs to a different role throws ClassCastException.
 * The byte [kind] is set once per construction and is read here only by toString. Two static
 * helpers wrap image frames and install window-insets animation proxies.
 */
package unnamed

import android.graphics.Region
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.Magnifier
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder whose behaviour depends on [kind] and the object kept in [delegate].
 */
class DelegatingHolder : HolderContract, ImageReaderSource, ValueStream, SurfaceRequestHandler,
    CompletionCallback, IndexedLookup, MotionSpec, ConnectionDriver {
    /**
     * Set by every constructor; 3 selects the navigation view-model text in toString, and the
     * secondary constructors use 7, 13 and 9.
     */
    val kind: Byte
    /**
     * Left null by the byte constructor, so a caller must assign the role's object before any
     * forwarding method runs.
     */
    var delegate: Any? = null

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 has its own text; every other kind falls back to Object.toString.
            3.toByte() -> "NavControllerViewModel(provider=" + (delegate as NavViewModelProvider) + ")"
            else -> super.toString()
        }
    }

    /**
     * Stores only the tag, leaving [delegate] null for the caller to fill.
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    override fun getHeight(): Int {
        return (delegate as PlatformImageReader).getHeight()
    }

    override fun getWidth(): Int {
        return (delegate as PlatformImageReader).getWidth()
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun close() {
        (delegate as PlatformImageReader).close()
    }

    override fun getDurationNanos(n: MotionVector, n2: MotionVector, n3: MotionVector): Long {
        return (delegate as VectorizedMotionSpec).getDurationNanos(n, n2, n3)
    }

    override fun getValueFromNanos(n: Long, n2: MotionVector, n3: MotionVector, n4: MotionVector): MotionVector {
        return (delegate as VectorizedMotionSpec).getValueFromNanos(n, n2, n3, n4)
    }

    override fun onFailure(error: Throwable?) {
        // Failures are ignored.
    }

    override fun getMaxImages(): Int {
        return (delegate as PlatformImageReader).getMaxImages()
    }

    /**
     * Values reach the caller's collector only through a CollectorRelay tagged 4 that the shared
     * stream collects into; this suspends as long as the source collection does.
     */
    override suspend fun collect(collector: ValueCollector) {
        val source = delegate as SharedValueStream
        val relay = CollectorRelay(4.toByte())
        relay.target = collector
        source.collect(relay)
    }

    override fun getVelocityFromNanos(n: Long, n2: MotionVector, n3: MotionVector, n4: MotionVector): MotionVector {
        return (delegate as VectorizedMotionSpec).getVelocityFromNanos(n, n2, n3, n4)
    }

    override fun getEndVelocity(n: MotionVector, n2: MotionVector, n3: MotionVector): MotionVector {
        return (delegate as VectorizedMotionSpec).getEndVelocity(n, n2, n3)
    }

    /**
     * Returns [delegate] as the entry whatever index n is passed.
     */
    override fun get(n: Int): LookupEntry? {
        return (delegate as FixedLookupEntry?)
    }

    /**
     * A null from the reader passes through wrapImageProxy as null, so callers still see no image.
     */
    override fun acquireLatestImage(): ImageFrame? {
        return wrapImageProxy((delegate as PlatformImageReader).acquireLatestImage())
    }

    override fun clearOnImageAvailableListener() {
        (delegate as PlatformImageReader).clearOnImageAvailableListener()
    }

    override fun getSurface(): Surface {
        return (delegate as PlatformImageReader).getSurface()
    }

    override fun getImageFormat(): Int {
        return (delegate as PlatformImageReader).getImageFormat()
    }

    /**
     * The listener is wrapped in a CallbackRelay tagged 6 that also holds this holder, and the
     * reader calls that relay on the given executor.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        val reader = delegate as PlatformImageReader
        val relay = CallbackRelay(6.toByte())
        relay.owner = this
        relay.target = listener
        reader.setOnImageAvailableListener(relay, executor)
    }

    /**
     * The completion result is ignored; success only runs the stored task.
     */
    override fun onSuccess(result: Any?) {
        (delegate as DeferredTask).run()
    }

    override fun acquireNextImage(): ImageFrame? {
        return wrapImageProxy((delegate as PlatformImageReader).acquireNextImage())
    }

    /**
     * Binds a preview request to the layout in a fixed order: record camera info and sensor rect,
     * set the transformation listener, choose or keep a renderer, attach a stream-state observer
     * to that renderer, then hand the request to the renderer.
     */
    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        // Off the main thread the request is re-posted through a TaskRelay tagged 25 on the
        // layout's main executor and handled there, so the rest of this method only runs on the
        // main thread.
        if (!ThreadUtil.isMainThread()) {
            val mainExecutor = (delegate as CameraPreviewLayout).context.mainExecutor
            val task = TaskRelay(25.toByte())
            task.owner = this
            task.payload = request
            mainExecutor.execute(task)
            return
        }
        LogUtil.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (delegate as CameraPreviewLayout).cameraInfo = camera.getCameraInfo()
        val meteringPointFactory = (delegate as CameraPreviewLayout).meteringPointFactory
        val rect = camera.getCameraInfo().getSensorRect()
        val width = rect.width()
        val height = rect.height()
        Rational(width, height)
        // The metering factory is locked while its sensor rect is replaced, so other users of the
        // factory do not read it mid-update.
        synchronized(meteringPointFactory) {
            meteringPointFactory.sensorRect = rect
        }
        val mainExecutor = (delegate as CameraPreviewLayout).context.mainExecutor
        val transformListener = SurfaceRequestListener()
        transformListener.owner = this
        transformListener.camera = camera
        transformListener.target = request
        request.setTransformationInfoListener(mainExecutor, transformListener)
        val layout = delegate as CameraPreviewLayout
        val currentImplementation = layout.implementation
        val mode = layout.implementationMode
        // A surface-view implementation is reused unless the request needs a texture view.
        if (currentImplementation !is SurfaceViewPreview || CameraPreviewLayout.useTextureView(request, mode)) {
            val target = delegate as CameraPreviewLayout
            val useTexture = CameraPreviewLayout.useTextureView(request, target.implementationMode)
            val owner = delegate as CameraPreviewLayout
            val transform = owner.previewTransform
            val created: PreviewRenderer
            if (useTexture) {
                val texturePreview = TextureViewPreview(owner, transform)
                created = texturePreview
                texturePreview.textureDetached = false
                texturePreview.frameCompleterRef = AtomicReference()
            } else {
                val surfacePreview = SurfaceViewPreview(owner, transform)
                created = surfacePreview
                val callback = SurfaceCallback()
                callback.owner = surfacePreview
                callback.surfaceProvided = false
                callback.retryPending = false
                surfacePreview.surfaceCallback = callback
            }
            target.implementation = created
        }
        // The observer captures layout.implementation, so it must be built after the renderer
        // choice above or it would watch the replaced renderer.
        val cameraInfo = camera.getCameraInfo()
        val observedLayout = delegate as CameraPreviewLayout
        val streamState = observedLayout.previewStreamState
        val renderer = observedLayout.implementation
        val observer = StreamStateObserver()
        observer.streamStarted = false
        observer.cameraInfo = cameraInfo
        observer.streamState = streamState
        observer.renderer = renderer
        synchronized(observer) {
            observer.currentState = streamState.getValue() as StreamState
        }
        (delegate as CameraPreviewLayout).streamStateObserver.set(observer)
        // State changes are delivered on the main executor, matching the thread this method runs
        // on.
        camera.getCameraState().addObserver((delegate as CameraPreviewLayout).context.mainExecutor, observer)
        val activeRenderer = (delegate as CameraPreviewLayout).implementation
        val surfaceListener = SurfaceRequestListener()
        surfaceListener.owner = this
        surfaceListener.target = observer
        surfaceListener.camera = camera
        // The same observer is passed as the listener target, tying the renderer's surface result
        // to the stream state it reports.
        activeRenderer.onSurfaceRequested(request, surfaceListener)
        val parent = delegate as CameraPreviewLayout
        // indexOfChild returns -1 when the overlay is not a child, so repeated requests add it
        // only once.
        if (parent.indexOfChild(parent.overlayView) == -1) {
            val container = delegate as CameraPreviewLayout
            container.addView(container.overlayView)
        }
    }

    /**
     * Unknown ids do nothing; the registry is taken from a lazy value, which is created on first
     * use.
     */
    fun clearEntry(id: String) {
        val value = ((delegate as NavViewModelProvider).lazyStores as LazyValue).getValue() as StoreRegistry
        val entry = value.stores.get(id) as StoreEntry?
        if (entry != null) {
            // The entry is flagged cleared before it leaves the map, and the removed entry's store
            // is then cleared.
            entry.cleared = true
            val removed = value.stores.remove(id) as StoreEntry?
            if (removed != null) {
                removed.store.clear()
            }
        }
    }

    /**
     * Kind 7 wraps a platform Magnifier for packedSize.
     */
    constructor(magnifier: Magnifier) {
        kind = 7
        delegate = magnifier
    }

    /** Returns the magnifier size packed as width in the high and height in the low 32 bits. */
    fun packedSize(): Long {
        val magnifier: Magnifier = delegate as Magnifier
        // For width 100 and height 50 the result is 100 × 2^32 + 50 = 429496729650; the mask keeps
        // a negative height from setting the high 32 bits.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun setRegion(n: IntBounds) {
        (delegate as Region).set(n.left, n.top, n.right, n.bottom)
    }

    /**
     * Kind 13 builds fling physics from the shared default friction and the screen density.
     */
    constructor(n: ScreenDensity) {
        kind = 13
        val friction = FlingDefaults.scrollFriction
        val physics = FlingPhysics()
        physics.friction = friction
        // For density 2.0 the coefficient is 2.0 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        physics.physicalCoefficient = n.getDensity() * 386.0878f * 160.0f * 0.84f
        delegate = physics
    }

    /**
     * Kind 9 builds a pool; only a shared pool gets an acquire counter, so the counter stays null
     * otherwise.
     */
    constructor(isShared: Boolean) {
        kind = 9
        val factory = ItemFactory(26.toByte())
        val pooledHolder = PooledHolder()
        pooledHolder.shared = isShared
        pooledHolder.factory = factory
        if (isShared) {
            pooledHolder.acquireCount = AtomicLong(0L)
        }
        // The pool starts with 256 items made by the factory, each given the holder it belongs to.
        pooledHolder.freeItems = ArrayDequeHolder(256)
        for (i in 0..255) {
            (pooledHolder.freeItems).addLast(pooledHolder.factory.create(pooledHolder))
        }
        delegate = pooledHolder
    }

    /**
     * Hands out the first free item, or a newly made one once the free list is empty, so acquire
     * does not fail on an empty pool.
     */
    fun acquire(): PooledObject {
        val pooledHolder = delegate as PooledHolder
        val freeItems = pooledHolder.freeItems
        var item: Any? = null
        if (!freeItems.isEmpty()) {
            item = freeItems.removeFirst()
        }
        if (item == null) {
            item = pooledHolder.factory.create(pooledHolder)
        }
        // Only shared pools count acquisitions, and only when the counter exists.
        if (pooledHolder.shared) {
            val counter = pooledHolder.acquireCount
            if (counter != null) {
                counter.incrementAndGet()
            }
        }
        return item as PooledObject
    }

    /**
     * Returns null after logging when the requested name does not fit the helper's configured
     * database, otherwise a new connection over the helper's writable database.
     */
    override fun open(fileName: String): SQLiteConnection? {
        val state = delegate as SupportSQLiteOpenHelper
        val databaseName = state.databaseName
        // With no configured name the helper is in-memory, so only ":memory:" is accepted.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Logger.error(
                    "This driver is configured to open an in-memory database but a "
                            + "file-based named '" + fileName + "' was requested."
                )
                return null
            }
        } else if (databaseName != fileName && StringUtils.substringAfterLast(
                databaseName,
                '/'
            ) != StringUtils.substringAfterLast(fileName, '/')
        ) {
            // Reached when the names differ and so do the parts after their last '/', as computed
            // by StringUtils.substringAfterLast.
            Logger.error(
                "This driver is configured to open a database named '"
                        + state.databaseName + "' but '" + fileName + "' was requested."
            )
            return null
        }
        // Every accepted call asks the helper for its writable database and wraps it in a new
        // SupportConnection.
        val connection: SupportSQLiteDatabase = state.writableDatabase
        val connection2 = SupportConnection()
        connection2.database = connection
        return connection2
    }

    companion object {
        /**
         * A null listener installs a null callback on the view, removing any earlier proxy;
         * otherwise a fresh proxy with an empty animation map forwards to the listener using its
         * dispatch mode.
         */
        @JvmStatic
        fun setInsetsAnimationCallback(
            view: View,
            operator: InsetsAnimationListener?
        ) {
            val proxy: InsetsAnimationProxy?
            if (operator != null) {
                proxy = InsetsAnimationProxy(operator.dispatchMode)
                proxy.animations = HashMap()
                proxy.callback = operator
            } else {
                proxy = null
            }
            view.setWindowInsetsAnimationCallback(proxy)
        }

        @JvmStatic
        fun wrapImageProxy(wq: ImageFrame?): ResizedImageFrame? {
            // Null frames are returned unchanged as null instead of being wrapped.
            if (wq == null) {
                return null
            }
            // The wrapper keeps the frame's own size and timestamp but attaches empty tags and a
            // null first FrameInfo argument.
            val tags = FrameTags.EMPTY
            return ResizedImageFrame(
                wq,
                Size(wq.getWidth(), wq.getHeight()),
                ImageInfoHolder(FrameInfo(null, tags, wq.getImageInfo().getTimestamp()))
            )
        }
    }
}
