/*
 * Contract for a store that fills itself from a list of records.
 */
package com.garririx.storage;

import java.util.List;

public interface DataStorage<T>
{
	public void parse(List<T> types);
}
