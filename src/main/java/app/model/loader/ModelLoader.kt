/*
 * Loads a tensor map from a file, applies name renames, builds model parameters from the result
 * and hands those parameters to each task in slaves. A task's rule file is downloaded first when
 * it is not yet present. onComplete is the entry point once the map file is ready. Each stage
 * gives null on failure, and a null stage stops the chain, so no task is touched. invoke is a
 * separate callback that either passes slaves to a ConfigListener or, for any other kind, only
 * casts its argument.
 */
package app.model.loader

import config.ConfigListener
import shield.CrashShieldHandler as AppCallUtils
import download.Callback
import download.FileDownloadTask
import handler.CompletionHandler
import app.tasks.CaptureOrDownloadCallback
import layout.LayoutState
import layout.ResponseBuilder
import model.ModelFiles
import model.ModelParams
import model.ModelTask
import model.Tensor
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractCollection
import java.util.Arrays
import org.json.JSONObject

class ModelLoader : CompletionHandler, Callback
{
  val kind: Int
  val slaves: List<*>

  constructor(collection: AbstractCollection<*>, kind: Int)
  {
    this.kind = kind
    // The collection must really be a List, or this cast throws.
    slaves = collection as List<*>
  }

  constructor(layoutState: LayoutState, slaves: List<*>)
  {
    // This constructor always gives kind 1, so invoke takes its non-zero branch.
    kind = 1
    this.slaves = slaves
  }

  override fun onComplete(file: File) {
    // Skipped entirely when ModelFiles is disabled. Parse failures that are Exceptions give null
    // silently, while other Throwables are reported as well.
    val object_types: HashMap<String, Tensor>? = if (AppCallUtils.isObjectCrashing(ModelFiles::class.java)) null else try
    {
      parseMap(file)
    }
    catch (ex: Exception) { null }
    catch (th: Throwable)
    {
      AppCallUtils.handleThrowable(th, ModelFiles::class.java)
      null
    }

    // Keys listed in the rename table are replaced; a key renamed to null discards the whole map
    val map_renamed: HashMap<String, Tensor>? = object_types?.let renaming@{ types ->
      val renamed = HashMap<String, Tensor>()
      val renames: Map<String, String>? = if (AppCallUtils.isObjectCrashing(ModelParams::class.java)) null else try
      {
        ModelParams.renames
      }
      catch (th: Throwable)
      {
        AppCallUtils.handleThrowable(th, ModelParams::class.java)
        null
      }
      for ((name, tensor) in types)
      {
        if (renames == null) return@renaming null
        val key = if (renames!!.containsKey(name)) renames[name] ?: return@renaming null else name
        renamed[key] = tensor
      }
      renamed
    }

    val properties: ModelParams? = map_renamed?.let { renamed ->
      try
      {
        ModelParams(renamed)
      }
      catch (ex: Exception)
      {
        null
      }
    }

    if (properties != null) for (obj in slaves)
    {
      val autoMatcher = obj as ModelTask
      val wrappedCB = CaptureOrDownloadCallback(17, autoMatcher, properties)
      // Each task's rule file is named from its name and version; for example, name det and
      // version 3 give det_3_rule under ModelFiles.directory().
      val file2 = File(
          ModelFiles.directory(),
          "${autoMatcher.name}_${autoMatcher.version}_rule")
      val str = autoMatcher.url
      // A download starts only when a URL exists and the file is missing. Otherwise the wrapped
      // callback is called directly with the path, whether or not the file exists.
      if (str != null && !file2.exists())
      {
        FileDownloadTask(str, file2, wrappedCB).execute()
      }
      else wrappedCB.onComplete(file2)
    }
  }

  override fun invoke(obj: Any?) { when(kind) {
    0 -> { (obj as ConfigListener).update(slaves) }
    else -> {
      // Other kinds only cast the argument, which throws if it is not a ResponseBuilder.
      obj as ResponseBuilder
    }
  } }
}

// File layout: a 4-byte little-endian header length, a JSON header mapping each key to its
// shape, then the float data of every key in sorted key order.
@Throws(Exception::class)
private fun ModelLoader.parseMap(file: File) : HashMap<String, Tensor>
{
  val inputStream = DataInputStream(FileInputStream(file))
  // available() is taken as the full file size, and the whole file is read into memory before
  // parsing.
  val bytes = ByteArray(inputStream.available()).also {
    inputStream.readFully(it)
    inputStream.close()
  }

  var offset = 0
  if (bytes.size - offset < 4) throw Exception()

  // The header length is read as a little-endian int from the first four bytes and then checked
  // against the bytes that remain.
  val length_meta = ByteBuffer.wrap(bytes, offset, 4).also { it.order(ByteOrder.LITTLE_ENDIAN) }.int
  offset += 4
  if (bytes.size - offset < length_meta) throw Exception()

  val json = JSONObject(String(bytes, offset, length_meta, Charsets.UTF_8))
  offset += length_meta

  val names = json.names()
  val keys = Array<String?>(names.length()) { i2 -> names.getString(i2) }
  // Sorting makes the data order follow the key names rather than the order of keys in the JSON
  // object.
  if (keys.size > 1) Arrays.sort(keys)

  val map = HashMap<String, Tensor>()
  for (key in keys)
  {
    if (key == null) continue
    val jsonArray = json.getJSONArray(key)
    val shape = IntArray(jsonArray.length()) { i2 ->
      jsonArray.getInt(i2)
    }
    // The float count is the product of the shape; for example, shape [2, 3] gives 6 floats, or 24
    // bytes, and an empty shape gives 1.
    val count = shape.fold(1) { product, i2 -> product * i2 }
    val length = 4 * count

    // Truncated data throws, and onComplete turns that into a null map.
    if (offset + length > bytes.size) throw Exception()

    val tensor = Tensor(shape)
    ByteBuffer.wrap(bytes, offset, length).apply { order(ByteOrder.LITTLE_ENDIAN) }.asFloatBuffer().get(tensor.data, 0, count)
    map[key] = tensor
    offset += length
  }
  return map
}
