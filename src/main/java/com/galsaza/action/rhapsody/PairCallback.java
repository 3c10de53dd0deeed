/*
 * A listener taking either a pair of values or the second value alone.
 */
package com.galsaza.action.rhapsody;

public interface PairCallback<T, T1> {
	
	void onPair(T t, T1 t1);
	void onValue(T1 t1);

}
