// Stand-in for Google Maps' MapView (play-services-maps): not the real library; a renderer can't be
// had, so this plain view keeps the markers and draws each visible one as a dot with its title,
// placed linearly from its lat/lng around the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** A view showing a GoogleMap. */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        dotPaint.setColor(Color.RED);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        setWillNotDraw(false);
    }

    /** Hands the map to the callback on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** Pixels per degree: the world is 256dp wide at zoom 0 and doubles with each level. */
    private float scale() {
        return (float) (256 * Math.pow(2, map.zoom) / 360) * getResources().getDisplayMetrics().density;
    }

    private float x(LatLng p) {
        return getWidth() / 2f + (float) (p.longitude - map.target.longitude) * scale();
    }

    private float y(LatLng p) {
        return getHeight() / 2f - (float) (p.latitude - map.target.latitude) * scale();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            if (marker.isVisible()) {
                float x = x(marker.getPosition());
                float y = y(marker.getPosition());
                canvas.drawCircle(x, y, radius, dotPaint);
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), x + 2 * radius, y + radius, textPaint);
                }
            }
        }
    }

    /** A tap within two radii of a visible marker goes to the marker click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.onMarkerClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Marker marker : map.markers) {
                if (marker.isVisible() && Math.hypot(event.getX() - x(marker.getPosition()),
                        event.getY() - y(marker.getPosition())) <= 2 * radius) {
                    map.onMarkerClickListener.onMarkerClick(marker);
                    break;
                }
            }
        }
        return true;
    }
}
