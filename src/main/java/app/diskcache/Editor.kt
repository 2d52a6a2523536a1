/*
 * Implements several unrelated helpers in one class, and the `kind` fixed by each constructor
 * decides which of the four untyped fields hold what. The methods of one role cast those fields to
 * that role's types, so calling a method built for another kind fails with a ClassCastException.
 * For kind 0, put calls append holders to a linked list that toString walks from the head. For
 * kind 5, executionCallback, executeNow and drainQueue cooperate so that callbacks run one at a
 * time in submission order.
 */
package app.diskcache

import app.chart.bridge.DiagnosisContactSupportChanged
import async.TaskQueue
import async.TimerKind
import disklru.EditorOutputStream
import disklru.LruDiskCache
import disklru.LruEntry
import fileutil.FileUtils
import gc.GcStore
import gc.LruCollector
import gc.Startable
import gctask.GcRunnable
import holders.ValueHolder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2
import okio.Path
import okiocache.OkioEntry
import okiocache.OkioLruCache
import store.StoreOperation

/**
 * [kind] 값에 따라 서로 다른 역할을 하는 클래스. 필드의 의미도 kind마다 다르다.
 */
class Editor : Startable {

	// 0: toString 헬퍼 / 2: 리스트 보관 / 3: 테이블 카운터 / 4: Crashlytics 키 맵
	// 5: 순차 실행기 / 6: Firestore / 7: 디스크 캐시 에디터 / 8: GC 스케줄러 / 9: okio 캐시 에디터
	private val kind: Int

	/**
	 * For kinds 4 and 9, `dirty` holds the restricted and closed flags; for kind 5 it marks a
	 * callback as running, and for kind 3 a counter crossing zero.
	 */
	private var owner: Any? = null

	private var data: Any? = null

	private var target: Any? = null

	private var dirty: Boolean = false

	/**
	 * Only kinds 2 and 5 get fields here; any other kind leaves all fields null.
	 */
	constructor(marker: Byte, kind: Int) {
		this.kind = kind
		when (kind) {
			2 -> {
				this.owner = Any()
				this.data = ArrayList<Any?>()
				this.target = ArrayList<Any?>()
				this.dirty = true
			}
			5 -> {
				this.owner = Any()
				this.data = ArrayDeque<DiagnosisContactSupportChanged>()
				this.target = AtomicReference<Any?>()
			}
			else -> {}
		}
	}

	/**
	 * `data` stays on the head node while `target` always points at the last appended holder.
	 */
	constructor(dcKey: String) {
		this.kind = 0
		// 빈 머리 노드로 시작하며, 처음에는 머리와 꼬리가 같은 노드
		this.target = ValueHolder(5)
		this.data = this.target
		this.dirty = false
		this.owner = dcKey
	}

	constructor(userMetadata: com.google.firebase.crashlytics.internal.metadata.o_2, isRestricted: Boolean) {
		this.kind = 4
		this.target = userMetadata
		this.data = AtomicReference<Any?>(null)
		this.dirty = isRestricted
		// The length bound handed to the wrapped object is 8192 when restricted and 1024
		// otherwise; the reference starts unmarked.
		val maxLength = if (isRestricted) 8192 else 1024
		this.owner = AtomicMarkableReference(com.google.firebase.crashlytics.internal.metadata.d_2(maxLength), false)
	}

	/**
	 * Holds one counter and one flag per table id, so every id passed to the count methods must be
	 * below `size`.
	 */
	constructor(size: Int) {
		this.kind = 3
		this.owner = ReentrantLock()
		this.data = LongArray(size)
		this.target = BooleanArray(size)
	}

	constructor(cache: OkioLruCache, entry: OkioEntry) {
		this.kind = 9
		this.target = cache
		this.owner = entry
		this.data = BooleanArray(2)
	}

	constructor(cache: LruDiskCache, key: LruEntry) {
		this.kind = 7
		this.target = cache
		this.owner = key
		// 이미 읽을 수 있는 엔트리면 기록 여부 배열이 필요 없음
		this.data = if (key.readable) null else BooleanArray(cache.valueCount)
	}

	constructor(job: com.google.firebase.firestore.model.i_2, version: B_2, handlers: StoreOperation, throwing: Boolean) {
		this.kind = 6
		this.owner = job
		this.data = version
		this.target = handlers
		this.dirty = throwing
	}

	constructor(collector: LruCollector, queue: TaskQueue, store: GcStore) {
		this.kind = 8
		this.target = collector
		this.dirty = false
		this.owner = queue
		this.data = store
	}

	override fun toString(): String {
		return when (kind) {
			0 -> {
				val excludeEmpty: Boolean = this.dirty
				val builder: StringBuilder = StringBuilder(32)

				builder.append(this.owner as String)
				builder.append('{')
				var separator: String = ""

				// Starts after the empty head node, so an editor with no puts prints `key{}`.
				var holder = (this.data as ValueHolder).next as ValueHolder?
				while (holder != null) {
					val value: Any? = holder.value
					// excludeEmpty 모드에서는 값이 null인 일반 홀더를 출력하지 않음 (UnconditionalHolder는 항상 출력)
					if (holder !is UnconditionalHolder && value == null && excludeEmpty) {
						holder = holder.next as ValueHolder?
						continue
					}

					builder.append(separator)
					separator = ", "

					val key: String? = holder.name as String?
					if (key != null) {
						builder.append(key)
						builder.append('=')
					}

					// 배열이면 deepToString 결과에서 바깥 괄호를 떼고 출력, 아니면 값 그대로 출력
					if (value != null && value.javaClass.isArray) {
						val args = arrayOf<Any?>(value)
						val arraysToString = Arrays.deepToString(args)
						// Wrapping the array first makes any element type work: an int array {1,
						// 2} becomes "[[1, 2]]", and dropping the first and last characters leaves
						// "[1, 2]".
						builder.append(arraysToString, 1, arraysToString.length - 1)
					} else {
						builder.append(value)
					}

					holder = holder.next as ValueHolder?
				}
				builder.append('}')
				builder.toString()
			}

			else -> super.toString()
		}
	}

	/**
	 * A second call fails the check, because the first one sets `dirty` whether or not this editor
	 * still owned the entry.
	 */
	fun finishEdit(success: Boolean) {
		val cache = target as OkioLruCache
		synchronized(cache.lock) {
			check(!dirty) { "editor is closed" }
			if ((owner as OkioEntry).currentEditor == this) OkioLruCache.completeEdit(cache, this, success)
			dirty = true
		}
	}

	/**
	 * `data` has two flags, so `index` must be 0 or 1; the dirty file is created before its path
	 * is returned.
	 */
	fun newSource(index: Int): Path {
		val cache = target as OkioLruCache
		synchronized(cache.lock) {
			check(!dirty) { "editor is closed" }
			(data as BooleanArray)[index] = true
			val file = (owner as OkioEntry).dirtyFiles[index]
			FileUtils.createFile(file, cache.fileSystem)
			return file
		}
	}

	fun newOutputStream(index: Int): OutputStream {
		val cache = this.target as LruDiskCache
		synchronized(cache) {
			val entry = owner as LruEntry

			if (entry.currentEditor != this)
				throw IllegalStateException()
			// A readable entry has no flag array, so this guard avoids dereferencing a null
			// `data`.
			if (!entry.readable)
				(this.data as BooleanArray)[index] = true
			var dstFile: File = entry.getDirtyFile(index)
			var fileOutputStream: FileOutputStream
			try {
				fileOutputStream = FileOutputStream(dstFile)
			} catch (e: FileNotFoundException) {
				// The first failure may mean the cache directory was removed, so it is recreated
				// and the open is retried once. If that also fails, writes go to a stream that
				// discards them.
				cache.directory.mkdirs()
				try {
					fileOutputStream = FileOutputStream(dstFile)
				} catch (e2: FileNotFoundException) {
					return LruDiskCache.NULL_OUTPUT_STREAM
				}
			}
			return EditorOutputStream(this, fileOutputStream)
		}
	}

	fun putLong(key: String, value: Long) {
		putString(key, value.toString())
	}

	fun putBoolean(key: String, value: Boolean) {
		putString(key, value.toString())
	}

	fun putString(key: String, value: String?) {
		// Values stored as strings use UnconditionalHolder, so toString prints them even when null
		// and empty values are excluded.
		val holder: ValueHolder = UnconditionalHolder(5)
		(this.target as ValueHolder).next = holder
		this.target = holder
		holder.value = value
		holder.name = key
	}

	fun putObject(value: Any?, key: String) {
		// A plain holder, unlike putString's, is hidden by toString when its value is null and
		// empty values are excluded.
		val holder = ValueHolder(5)
		(this.target as ValueHolder).next = holder
		this.target = holder
		holder.value = value
		holder.name = key
	}

	@Throws(IOException::class)
	fun commit() {
		LruDiskCache.completeEdit(target as LruDiskCache, this, true)
	}

	override fun start() {
		val collector = target as LruCollector
		val params = collector.params

		// 이미 한 번 실행됐으면 다른 지연 시간을 사용
		val commitHint: Long = if (dirty) {
			LruCollector.REPEAT_DELAY_MS
		} else {
			LruCollector.INITIAL_DELAY_MS
		}

		val timestamp = TimerKind.GARBAGE_COLLECTION
		val completion = GcRunnable(this, 14)
		(owner as TaskQueue).enqueueAfterDelay(timestamp, commitHint, completion)
	}

	fun incrementCounts(tableIds: IntArray): Boolean {
		return (owner as ReentrantLock).withLock {
			var justInitialized = false
			for (tableId in tableIds) {
				// The post-increment compares the old value, so a table going from 0 to 1 makes
				// the result true.
				if ((this.data as LongArray)[tableId]++ == 0L) {
					justInitialized = true
					dirty = true
				}
			}
			justInitialized
		}
	}

	fun decrementCounts(tableIds: IntArray): Boolean {
		return (owner as ReentrantLock).withLock {
			// The result is true if any listed table reaches zero, not only when all do.
			var allZero = false
			for (tableId in tableIds) {
				val dependencies = --(this.data as LongArray)[tableId]
				if (dependencies == 0L) {
					allZero = true
					dirty = true
				}
			}
			allZero
		}
	}

	fun executionCallback(callback: Runnable, executor: Executor) {
		synchronized(owner!!) {
			// 이미 실행 중이면 대기열에 넣고 나중에 차례대로 실행
			if (dirty) {
				(data as ArrayDeque<DiagnosisContactSupportChanged>).add(
					DiagnosisContactSupportChanged(
						callback,
						executor
					)
				)
				return
			}
			dirty = true
		}

		// Runs outside the lock so that a direct executor can re-enter drainQueue without
		// blocking.
		executeNow(callback, executor)
	}

	fun drainQueue() {
		val next = synchronized(owner!!) {
			val queue = data as ArrayDeque<DiagnosisContactSupportChanged>
			if (queue.isEmpty()) {
				// Clearing the running flag only when the deque is empty lets the next
				// executionCallback run at once.
				dirty = false
				return
			}
			queue.remove()
		}

		executeNow(next.runnable, next.executor)
	}

	fun executeNow(callback: Runnable, executor: Executor) {
		val task = Runnable {
			try {
				callback.run()
			} finally {
				// Draining in `finally` keeps the chain going even when a callback throws.
				drainQueue()
			}
		}
		try {
			executor.execute(task)
		} catch (ignored: RejectedExecutionException) {
			// A rejected task is skipped and the chain moves on, so queued callbacks are not stuck
			// behind it.
			drainQueue()
		}
	}
}
