package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.radios.RadioListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void splashOpensMainWithTheCatalogCities() throws Exception {
        MainActivity main = Host.launch();
        RadioListFragment list = Host.radioList(main);
        assertEquals("Online Radio", main.toolbar.getTitle());
        assertEquals(5, list.cityAdapter.getItemCount());
        assertEquals("Bogota", list.cityAdapter.cities.get(0).getCategoryName());
        assertEquals("Cartagena", list.cityAdapter.cities.get(4).getCategoryName());
        assertTrue(main.getDatabasePath("radio.db").exists());
    }
}
