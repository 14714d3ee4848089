package com.belnofen.oasis.harness;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

/**
 * The start command (see README): launches the app and performs the steps given in the system
 * property "steps", separated by ';': tap:ID, tap:ID=N (the N-th, from 0, of the views with that
 * id; Android's own ids as android:NAME), touch:ID and doubletouch:ID (by touch events), type:ID=TEXT, item:ID=POSITION,
 * drag:ID=PIXELS (a finger drawn down over the view, up if negative), locate:LAT,LNG (a location
 * fix), pick:FILE (answers the last request for a picture with FILE), tab:INDEX, back, login:CARD=PASSWORD (start as a member who logged in earlier; first step only). The screen is
 * printed after the start and after each step.
 */
public class StartRun extends AppTest {
	@Test
	public void run() throws IOException {
		String[] steps = System.getProperty("steps", "").trim().isEmpty() ? new String[0]
				: System.getProperty("steps").split(";");
		Device device;
		if (steps.length > 0 && steps[0].startsWith("login:")) {
			String[] card = steps[0].substring(6).split("=", 2);
			device = Device.start(card[0], card[1]);
		} else {
			device = Device.start();
		}
		System.out.println(device.screen());
		for (String step : steps) {
			String[] parts = step.trim().split(":", 2);
			String arg = parts.length > 1 ? parts[1] : "";
			switch (parts[0]) {
			case "tap":
				if (arg.contains("=")) {
					device.tap(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
				} else {
					device.tap(arg);
				}
				break;
			case "type":
				device.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
				break;
			case "item":
				device.item(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
				break;
			case "drag":
				device.drag(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
				break;
			case "tab":
				device.tab(Integer.parseInt(arg));
				break;
			case "touch":
				device.touch(arg, 1);
				break;
			case "doubletouch":
				device.touch(arg, 2);
				break;
			case "locate":
				device.locate(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1]));
				break;
			case "pick":
				device.pick(new File(arg));
				break;
			case "back":
				device.back();
				break;
			case "login":
				continue;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			System.out.println("> " + step.trim());
			System.out.println(device.screen());
		}
	}
}
