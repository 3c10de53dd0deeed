/*
 * Draws one colored dot per device, keyed by device uuid. setDEVICES brings the map in line with
 * the given list and requests a redraw. onDraw then gives each new dot a random palette color and
 * a non-overlapping spot from getPoint, and redraws older dots where they were. getPoint reads the
 * width and height that onDraw stores, so placement uses the size at drawing time.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Random;

public class KernelRelativeLayout extends RelativeLayout {
	int width;
	int height;
	int RADIUS = 15;
	Random rand = new Random();

	Context context;

	public KernelRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// picks a random point inside the circle that does not overlap an already placed dot
	private PlacementPoint getPoint() {
		// Keeps drawing random points until one lies at least 2 * RADIUS from every placed dot,
		// or takes the last drawn point once 1000 attempts have failed.
		for (int attempt = 0; ; attempt++) {
			PlacementPoint po = new PlacementPoint();
			double angle = rand.nextDouble() * 2 * Math.PI;
			// Distance from the center is below (width - 80) / 2, for example under 200 for a 480
			// px width, so dots stay 40 px in from the sides; width must be at least 82 or nextInt
			// throws.
			int pro = rand.nextInt((width - 40 * 2) / 2);
			int px = (int) (Math.sin(angle) * pro) + width / 2;
			// Both offsets use the same width-based radius, so candidates fall in a circle around
			// the view's center.
			int py = (int) (Math.cos(angle) * pro) + height / 2;

			boolean sucay = true;
			Iterator<Entry<String, DeviceDot>> iter = DEVICES.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Entry<String, DeviceDot> e = iter.next();
				String key = e.getKey();
				DeviceDot value = e.getValue();
				if (value.placed) {
					double length = Math.sqrt((px - value.x) * (px - value.x)
							+ (py - value.y) * (py - value.y));
					if (length < RADIUS * 2) {
						sucay = false;
						break;
					}
				}
			}

			// After 1000 rejected draws an overlapping point is accepted, so the loop always ends.
			if (sucay || attempt >= 1000) {
				po.x = px;
				po.y = py;
				return po;
			}
		}
	}

	int countOfDevices = 0;
	HashMap<String, DeviceDot> DEVICES = new HashMap<String, DeviceDot>();

	int[] colors = new int[] { -808564, -7816740, -1928038, -1971278,
			-5334084, -4469527, -3416676, -9795936, -4276134, -1971278 };

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		height = getHeight();
		width = getWidth();

		Paint p = new Paint();

		Iterator<Entry<String, DeviceDot>> iter = DEVICES.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Entry<String, DeviceDot> e = iter.next();
			String key = e.getKey();
			DeviceDot value = e.getValue();
			if (value.placed == false) {
				value.placed = true;
				value.colorIndex = rand.nextInt(10);
				PlacementPoint po = getPoint();
				value.x = po.x;
				value.y = po.y;

				p.setColor(colors[value.colorIndex]);
				canvas.drawCircle(value.x, value.y, RADIUS, p);

				// The key already exists, so this only overwrites its value and does not disturb
				// the running iterator.
				DEVICES.put(key, value);
			} else {
				p.setColor(colors[value.colorIndex]);
				canvas.drawCircle(value.x, value.y, RADIUS, p);
			}
		}
	}

	public void setDEVICES(List<DeviceItem> devices) {
		List<String> thiskeys = new ArrayList<String>();

		DeviceItem di = null;
		for (int i = 0; i < devices.size(); i++) {
			di = devices.get(i);
			thiskeys.add(di.uuid);

			// A uuid seen again keeps its dot, color and position, and duplicates in the list add
			// nothing.
			if (!DEVICES.containsKey(di.uuid)) {
				DeviceDot dd = new DeviceDot();
				dd.placed = false;
				DEVICES.put(di.uuid, dd);
			}
		}

		Iterator<Entry<String, DeviceDot>> iter = DEVICES.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Entry<String, DeviceDot> e = iter.next();
			String key = e.getKey();
			if (!thiskeys.contains(key)) {
				// Removing through the iterator drops the dots of devices that are no longer
				// listed without breaking the loop.
				iter.remove();
			}
		}

		invalidate();
	}
}
