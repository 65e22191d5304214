package com.lorvivan.eob;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class EbayOrderDetailMapper  extends Mapper<Object, Text, Text, Text> {
	enum counter {
		LINESKIP;
	};

	@Override
	public void map(Object key, Text value, Context context) throws IOException, InterruptedException {
		String line = value.toString();
		String[] fields = line.split("\u0001", -1);
		
		try {
				System.out.printf("%s,%s,%s,%s and the lenght %s\n",fields[0],fields[1],fields[2],fields[3],fields.length);
				
				if (fields.length == 76 && !fields[1].equals("")) {	// left-side record (skip lines with an empty key)
						context.write(new Text(fields[1]+'\t'), new Text("1+"+
								fields[12].trim()+"+"+
								fields[18].trim()+"+"+
								fields[23].trim()+"+"+
								fields[25].trim()+"+"+
								fields[27].trim()
								));
				} else if ((fields.length == 28 || fields.length == 27) && !fields[2].equals("")) { // right-side record (skip lines with an empty key)
					context.write(new Text(fields[2]+'\t'), new Text("2+"+fields[6] + "+" + fields[8]));
				}
		} catch (ArrayIndexOutOfBoundsException e) {
			context.getCounter(counter.LINESKIP).increment(1);
		}
	}
}
