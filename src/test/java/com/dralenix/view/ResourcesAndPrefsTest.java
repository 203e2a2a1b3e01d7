/*
 * Checks two parts of the app's plumbing under Robolectric: that every resource id in the R class
 * equals the id the resource table resolves by name, and that the preference helper stores a list
 * of pin objects and reads it back.
 */
package com.dralenix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixteza.sharedprefrence.XGBSharedprefrence;
import com.seltaro.bean.Player1TringleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResourcesAndPrefsTest {

	@Test
	public void compiledResourcesHaveTheValuesOfRJava() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		int checked = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Only int fields are compared; styleable is skipped because its ints are
				// attribute indexes, not resource ids.
				if (field.getType() != int.class || type.getSimpleName().equals("styleable")) {
					continue;
				}
				int compiled = context.getResources().getIdentifier(field.getName(), type.getSimpleName(),
						context.getPackageName());
				// getIdentifier returns 0 for a name with no matching resource, so such fields are
				// skipped rather than failed.
				if (compiled != 0) {
					assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), compiled);
					checked++;
				}
			}
		}
		// The floor of 150 keeps the test from passing when the loop checks almost nothing.
		assertTrue(checked > 150);
	}

	@Test
	public void pinListsRoundTripAndAMissingListReadsEmpty() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<Player1TringleData> pins = new ArrayList<Player1TringleData>();
		for (int i = 1; i <= 10; i++) {
			Player1TringleData pin = new Player1TringleData();
			pin.number = String.valueOf(i);
			// Every third pin is selected, so pins 3, 6 and 9 are true; index 8 holds pin 9 and
			// index 9 holds pin 10, which is unselected.
			pin.is_select_status = i % 3 == 0;
			pins.add(pin);
		}
		XGBSharedprefrence.setArray_player_tringle(context, "arrPlayer_tringle", pins);
		ArrayList<Player1TringleData> read = XGBSharedprefrence.getArray(context, "arrPlayer_tringle");
		assertEquals(10, read.size());
		assertEquals("9", read.get(8).number);
		assertTrue(read.get(8).is_select_status);
		assertTrue(!read.get(9).is_select_status);
		// A key that was never written reads as an empty list, not as null.
		assertTrue(XGBSharedprefrence.getArray(context, "arrPlayer_2_tringle").isEmpty());
	}
}
