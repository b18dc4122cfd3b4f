/*
 * One step in a callback chain; HeadRequestCallback runs the next Task when its HEAD request
 * completes.
 */
package com.ck.msdk.core;

public interface Task {
	void execute();
}
