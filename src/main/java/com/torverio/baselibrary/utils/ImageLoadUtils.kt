/*
 * Wraps Glide for the app's image work: a blocking download that copies the image to a chosen
 * path, two asynchronous loads into an ImageView with different transforms and cache rules, and
 * calls that pause, resume or trim Glide for a context. Each method starts from
 * Glide.with(context), so its requests are tied to that context. saveImageToFile waits on get(),
 * so it must not run on the main thread.
 */
package com.torverio.baselibrary.utils

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torverio.baselibrary.rx.BaseException
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import java.io.File
import java.io.IOException
import java.net.UnknownHostException

object ImageLoadUtils {
    /**
     * 保存图片到本地文件
     * @param context [Context]
     * @param url 图片路径，可以是本地文件路径或者url
     * @param targetPath 保存到的地址
     */
    @SuppressLint("CheckResult")
    @Throws(UnknownHostException::class, IOException::class, Exception::class)
    fun saveImageToFile(context: Context, url: String?, targetPath: String?) {
        // isNullOrBlank is true for null, "" and whitespace-only text such as "  ", so both
        // arguments must hold text before any Glide work starts.
        if (url.isNullOrBlank() || targetPath.isNullOrBlank()) {
            AnkoLogger<ImageLoadUtils>().error { "url or target path is empty!" }

            // Unlike the load methods, which return quietly, this throws so the caller learns the
            // save did not happen.
            throw BaseException(0, "url or target path is empty!")
        }

        // asFile with submit().get() blocks until Glide has fetched the source or reused it from
        // its disk cache, and returns that cached file. Load failures come out as exceptions from
        // get().
        val file: File = Glide.with(context)
            .asFile()
            .load(url)
            .submit()
            .get()

        // Copying gives the target path its own file, separate from the one Glide manages.
        FileUtils.copyFile(file.absolutePath, targetPath)
    }

    /**
     * Glide加载图片
     * @param imageView
     * @param placeholderRes 占位图
     * @param url 图片路径
     * @param radius 圆角半径
     */
    fun loadImage(
        imageView: ImageView?,
        @DrawableRes placeholderRes: Int = 0,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0
    ) {
        // Only imageView is checked here; a null or empty url is still passed on to Glide.
        if (imageView == null) {
            AnkoLogger<ImageLoadUtils>().error { "url is empty, or imageView is null!" }
            return
        }
        // A radius of 0 selects CenterCrop; a radius of 16 selects RoundedCorners(16) alone, with
        // no center crop. Requests give up after 8000 ms, and placeholderRes also serves as the
        // error image.
        val options = RequestOptions.bitmapTransform(if (radius != 0) RoundedCorners(radius) else CenterCrop())
            .override(width, height)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .timeout(8 * 1000) // 毫秒

        // asDrawable lets Glide decode animated and still images alike into a Drawable.
        Glide.with(imageView.context)
            .asDrawable()
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /**
     * Glide加载图片。圆形图片
     * @param imageView
     * @param url 图片路径
     */
    fun loadCircleImage(
        imageView: ImageView?,
        url: String?
    ) {
        if (imageView == null) {
            return
        }
        // With no disk cache and no memory cache, each call fetches and decodes the image again
        // from its source.
        val options = RequestOptions
            .circleCropTransform()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        Glide.with(imageView.context).load(url).apply(options).into(imageView)
    }

    /**
     * 暂停请求加载
     * @param applicationContext
     */
    fun pauseRequests(applicationContext: Context) {
        // Pair this with resumeRequests on the same context, or that context's requests stay
        // paused.
        Glide.with(applicationContext).pauseAllRequests()
    }

    /**
     * 恢复请求加载
     * @param applicationContext
     */
    fun resumeRequests(applicationContext: Context) {
        Glide.with(applicationContext).resumeRequests()
    }

    /**
     * 清空内存
     * @param applicationContext
     */
    fun clearMemory(applicationContext: Context) {
        try {
            // Passes the background trim level to the RequestManager for this context. The two
            // exceptions caught below are logged and swallowed, so callers never see them.
            Glide.with(applicationContext).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        } catch (e: IllegalStateException) {
            AnkoLogger<ImageLoadUtils>().error { "IllegalState when clearMemory when TRIM_MEMORY_BACKGROUND, ${e.message}" }
        } catch (e: ClassCastException) {
            AnkoLogger<ImageLoadUtils>().error { "class cast error when clearMemory when TRIM_MEMORY_BACKGROUND, ${e.message}" }
        }
    }
}
