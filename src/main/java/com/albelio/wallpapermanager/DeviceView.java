package com.albelio.wallpapermanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.wallking.hd.wallpapers.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A view that darkens everything outside a screen-shaped frame (imageBounds) and draws a status
 * bar, clock, soft-key bar and device box inside it. Drags and pinches move the wrapped
 * ImageView's image through its matrix.
 */
public final class DeviceView extends View
{

	/**
	 * The bounds of the device.
	 */
	RectF imageBounds;

	/**
	 * The ImageView to wrap.
	 */
	public WeakReference imageViewRef;

	/**
	 * The scale type used to fit the image of the wrapped ImageView.
	 */
	ScaleType scaleType;

	/**
	 * The Matrix of the ImageView we're wrapping.
	 */
	Matrix matrix;

	/**
	 * The values of the image's matrix that we wrap, if any.
	 */
	final float[] matrixValues = new float[9];

	/**
	 * The max scale value.
	 */
	float maxScale;

	/**
	 * The min scale value.
	 */
	float minScale;

	/**
	 * The view bounds.
	 */
	RectF visibleBounds;

	/**
	 * If this device view is zoomable.
	 */
	boolean zoomable;

	/**
	 * The gesture listener.
	 */
	private final GestureDetector.SimpleOnGestureListener gestureListener = new DeviceGestureListener(this, this);

	/**
	 * Gesture detector.
	 */
	private GestureDetectorCompat gestureDetector;

	/**
	 * The device frame drawable.
	 */
	private Drawable boxDrawable;

	/**
	 * The status bar drawable.
	 */
	private Drawable statusBarDrawable;

	/**
	 * The status bar height.
	 */
	private int statusBarHeight;

	/**
	 * The soft key height.
	 */
	private int softKeyHeight;

	/**
	 * The soft key drawable.
	 */
	private Drawable softKeyDrawable;

	/**
	 * The overlay paint.
	 */
	private Paint overlayPaint;

	/**
	 * The offset to use when drawing the time.
	 */
	private PointF timeOffset;

	/**
	 * Shared listener for all scale gestures.
	 */
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new DeviceScaleListener(this, this);

	/**
	 * The scale gesture detector.
	 */
	private ScaleGestureDetector scaleDetector;

	/**
	 * Time text paint.
	 */
	private Paint timePaint;

	/**
	 * The time text.
	 */
	private String timeText;

	/**
	 * Creates a new DeviceView.
	 */
	public DeviceView(final Context context)
	{
		super(context, null);
		init(context);
	}

	public DeviceView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs, 0);
		init(context);
	}

	public DeviceView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Initializes the view.
	 * 
	 * @param context The context to use.
	 */
	private void init(final Context context)
	{
		gestureDetector = new GestureDetectorCompat(context, gestureListener);
		ViewUtils.configure(gestureDetector);

		scaleDetector = new ScaleGestureDetector(context, scaleListener);

		overlayPaint = new Paint();
		// The colour is ARGB, so 0xaa gives black at 170 of 255 alpha. The image stays faintly
		// visible around the frame.
		overlayPaint.setColor(0xaa000000);
		overlayPaint.setStyle(Paint.Style.FILL);

		boxDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.device_box, null);
		statusBarDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.device_status_bar, null);
		softKeyDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.device_soft_key, null);

		// Converts dp to pixels and truncates. For example, 14dp at density 2.0 gives 28px.
		statusBarHeight = (int) ScreenUtils.getInstance().applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 14f);
		softKeyHeight = (int) ScreenUtils.getInstance().applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 18f);

		float timeTextSize = ScreenUtils.getInstance().applyDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, 7f);
		float timeTextPadding = ScreenUtils.getInstance().applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 5f);

		// The time is formatted once, so the clock shown never changes while this view exists.
		// Locale.US keeps the digits in ASCII form.
		timeText = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());

		timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		timePaint.setColor(Color.WHITE);
		timePaint.setTextSize(timeTextSize);

		Rect bounds = new Rect();
		// Text bounds are measured once. x right-aligns the clock against the frame's right edge,
		// and y places its baseline below the frame's top. For example, text 20px wide with 10px
		// padding starts 30px left of the right edge.
		timePaint.getTextBounds(timeText, 0, timeText.length(), bounds);

		timeOffset = new PointF();
		timeOffset.x = bounds.width() + timeTextPadding;
		timeOffset.y = bounds.height() + timeTextPadding;
	}

	/**
	 * Updates the image matrix.
	 */
	private void updateImageMatrix()
	{
		final ImageView imageView = getImageView();
		if (imageView != null && imageBounds != null)
		{
			// Other scale types clamp pans to the frame. MATRIX clamps them to the whole view.
			if (scaleType != ScaleType.MATRIX)
			{
				visibleBounds = new RectF(imageBounds);
			}
			else
			{
				visibleBounds = new RectF(0, 0, getWidth(), getHeight());
			}

			float imageViewWidth = imageView == null ? 0 : imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
			float imageViewHeight = imageView == null ? 0 : imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
			final Drawable drawable = imageView.getDrawable();
			final int drawableWidth = drawable.getIntrinsicWidth();
			final int drawableHeight = drawable.getIntrinsicHeight();

			// Example: a 300x500 frame with a 1080x1920 drawable gives scaleX 0.278 and scaleY
			// 0.260. CENTER_CROP uses the larger value to cover the frame. Every other type uses
			// the smaller one, capped at 1 so a small image is never enlarged.
			final float scaleX = imageBounds.width() / drawableWidth;
			final float scaleY = imageBounds.height() / drawableHeight;

			maxScale = Math.max(scaleX, scaleY);
			minScale = Math.min(1f, Math.min(scaleX, scaleY));
			final float initialScale = scaleType == ScaleType.CENTER_CROP ? maxScale : minScale;

			float scaledWidth = drawableWidth * initialScale;
			float scaledHeight = drawableHeight * initialScale;
			// Centring is done within the ImageView's content area, not the frame. The offset is
			// negative when the scaled image is larger than that area.
			float offsetX = (imageViewWidth - scaledWidth) / 2f;
			float offsetY = (imageViewHeight - scaledHeight) / 2f;

			matrix = new Matrix();
			matrix.postScale(initialScale, initialScale);
			matrix.postTranslate(offsetX, offsetY);

			// The ImageView only honours setImageMatrix in MATRIX mode. Other modes compute their
			// own matrix.
			imageView.setScaleType(ScaleType.MATRIX);
			imageView.setImageMatrix(matrix);
		}
	}

	/**
	 * Returns the current scale of the image matrix.
	 * 
	 * @param view The device view.
	 * @return The scale of the view's matrix.
	 */
	static float getCurrentScale(final DeviceView view)
	{
		// Reads MSCALE_X and MSKEW_Y, so the result is the uniform scale even under rotation. A
		// plain scale of 2 gives sqrt(4 + 0) = 2. The matrix must already exist.
		view.matrix.getValues(view.matrixValues);
		float scaleX = view.matrixValues[0];
		float skewY = view.matrixValues[3];
		return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
	}

	/**
	 * Unwraps the ImageView.
	 * 
	 * @return The unwrapped ImageView.
	 */
	final ImageView getImageView()
	{
		ImageView unwrapped = null;

		if (imageViewRef == null)
		{
			return unwrapped;
		}

		unwrapped = (ImageView) imageViewRef.get();

		// Once the ImageView has been collected, drawables, paint, matrix, detectors and the
		// reference are released. Later calls then return null at the first check.
		if (unwrapped == null)
		{
			boxDrawable = null;
			statusBarDrawable = null;
			softKeyDrawable = null;
			overlayPaint = null;
			matrix = null;
			gestureDetector = null;
			scaleDetector = null;
			imageViewRef = null;
		}

		return unwrapped;
	}

	@Override
	public final void draw(Canvas canvas)
	{
		super.draw(canvas);

		final ImageView imageView = getImageView();
		if (imageView != null)
		{
			int width = getWidth();
			int height = getHeight();

			// The frame is computed lazily on the first draw, after layout has given the view a
			// size. A screen-sized rect is fitted into the view minus the ImageView's padding,
			// centred and only ever shrunk. Example: a 1080x1920 screen in a 600x900 area gives
			// scale min(0.556, 0.469) = 0.469, a 506x900 frame and an x offset of 47 plus left
			// padding.
			if (imageBounds == null)
			{
				ScreenUtils.getInstance();
				Point bitmapSize = ScreenUtils.getScreenSize(getContext());

				Rect rect = new Rect();
				// These Rect fields hold the four paddings, not edge coordinates.
				rect.top = imageView.getPaddingTop();
				rect.left = imageView.getPaddingLeft();
				rect.right = imageView.getPaddingRight();
				rect.bottom = imageView.getPaddingBottom();

				float scaleX = bitmapSize.x;
				float scaleY = bitmapSize.y;
				int offsetX = rect.left;
				int offsetY = rect.top;

				int rectWidth = rect.right;
				int rectHeight = rect.bottom;

				final Matrix mMatrix = new Matrix();

				float lx = width - offsetX - rectWidth;
				float ly = height - offsetY - rectHeight;
				float mScale = 1.0f;

				if (scaleX > lx || scaleY > ly)
					mScale = Math.min(lx / scaleX, ly / scaleY);

				mMatrix.setScale(mScale, mScale);

				mMatrix.postTranslate((int) ((lx - scaleX * mScale) * 0.5f + 0.5f) + offsetX, (int) ((ly - scaleY * mScale) * 0.5f + 0.5f) + offsetY);

				imageBounds = new RectF(0, 0, bitmapSize.x, bitmapSize.y);
				mMatrix.mapRect(imageBounds);

				// updateImageMatrix needs imageBounds, so it only runs after the frame is set.
				updateImageMatrix();
			}

			// The four strips tile the outside of the frame in a pinwheel. Each corner is covered
			// exactly once and never darkened twice.
			canvas.drawRect(0, 0, imageBounds.right, imageBounds.top, overlayPaint);
			canvas.drawRect(imageBounds.right, 0, width, imageBounds.bottom, overlayPaint);
			canvas.drawRect(0, imageBounds.top, imageBounds.left, height, overlayPaint);
			canvas.drawRect(imageBounds.left, imageBounds.bottom, width, height, overlayPaint);

			statusBarDrawable.setBounds(Math.round(imageBounds.left), Math.round(imageBounds.top), Math.round(imageBounds.right), Math.round(imageBounds.top + statusBarHeight));
			statusBarDrawable.draw(canvas);

			canvas.drawText(timeText, imageBounds.right - timeOffset.x, imageBounds.top + timeOffset.y, timePaint);

			softKeyDrawable.setBounds(Math.round(imageBounds.left), Math.round(imageBounds.bottom - softKeyHeight), Math.round(imageBounds.right), Math.round(imageBounds.bottom));
			softKeyDrawable.draw(canvas);

			// The box is drawn last, so it sits over the status bar, clock and soft keys.
			boxDrawable.setBounds(Math.round(imageBounds.left), Math.round(imageBounds.top), Math.round(imageBounds.right), Math.round(imageBounds.bottom));
			boxDrawable.draw(canvas);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event)
	{
		// getImageView, also called from the listeners, releases the detectors once the image view
		// is gone; touches are then ignored, and the event under way keeps its detector.
		final ScaleGestureDetector scaleDetector = this.scaleDetector;
		if (scaleDetector == null)
		{
			return false;
		}
		// The scale detector always sees the event first. While a pinch is in progress the gesture
		// detector is skipped, so a pinch does not also pan.
		scaleDetector.onTouchEvent(event);
		return scaleDetector.isInProgress() ? true : gestureDetector.onTouchEvent(event);
	}

	/**
	 * Sets the ImageView to wrap internally.
	 * 
	 * @param imageView The ImageView.
	 */
	public final void setImageView(ImageView imageView)
	{
		// Clearing imageBounds makes the next draw recompute the frame and matrix for the new
		// view. The weak reference keeps this view from holding the ImageView alive.
		imageBounds = null;
		imageViewRef = new WeakReference(imageView);
		invalidate();
	}

	/**
	 * Sets the scale type.
	 * 
	 * @param scaleType The scale type.
	 */
	public final void setScaleType(ScaleType scaleType)
	{
		this.scaleType = scaleType;
		// Before the first draw imageBounds is null and this call changes nothing. The stored type
		// is applied when draw builds the frame.
		updateImageMatrix();
	}

	/**
	 * Sets if this device view is zoomable.
	 * 
	 * @param zoomable Whether this device view is zoomable.
	 */
	public final void setZoomable(boolean zoomable)
	{
		this.zoomable = zoomable;
	}
}
