package com.lorvivan.eob;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EbayOrderDetailDriverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String record(int length, int keyIndex, String key, int... empty) {
		String[] fields = new String[length];
		for (int i = 0; i < length; i++)
			fields[i] = "f" + length + "_" + i;
		fields[keyIndex] = key;
		for (int i : empty)
			fields[i] = "";
		return String.join("\u0001", fields);
	}

	@Test
	public void joinsEachKeyWithOneLeftRecord() throws Exception {
		File in = tmp.newFolder("in");
		Files.write(new File(in, "orders.txt").toPath(), Arrays.asList(
				record(76, 1, "K1"), record(28, 2, "K1"), record(27, 2, "K1"),
				record(76, 1, "K2"),
				record(76, 1, "K3"), record(76, 1, "K3"), record(28, 2, "K3"),
				record(76, 1, ""),
				record(76, 1, "K4", 27, 75), record(27, 2, "K4", 6, 8),
				"a\u0001b"));
		String out = new File(tmp.getRoot(), "out").getPath();

		assertEquals(0, ToolRunner.run(new EbayOrderDetailDriver(), new String[] {in.getPath(), out}));

		String left = "K1\t\u0001\tf76_12\u0001f76_18\u0001f76_23\u0001f76_25\u0001f76_27\u0001";
		List<String> lines = Files.readAllLines(new File(out, "part-r-00000").toPath());
		Collections.sort(lines);
		assertEquals(Arrays.asList(left + "f27_6\u0001f27_8", left + "f28_6\u0001f28_8",
				"K4\t\u0001\tf76_12\u0001f76_18\u0001f76_23\u0001f76_25\u0001\u0001\u0001"), lines);
	}

	@Test
	public void refusesOtherArgumentCounts() throws Exception {
		assertEquals(2, ToolRunner.run(new EbayOrderDetailDriver(), new String[] {"in"}));
	}
}
