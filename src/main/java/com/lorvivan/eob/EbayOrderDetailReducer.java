package com.lorvivan.eob;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class EbayOrderDetailReducer extends Reducer<Text, Text, Text, Text>{
	@Override
	public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException{
		List<String> leftList = new ArrayList<String>();
		List<String> rightList = new ArrayList<String>();
		
		for(Text val : values){
			String line = val.toString();
			System.out.print(line+"\n");
			String[] fields = line.split("\\+", -1);
			if (fields[0].equals("1")) {
				leftList.add(fields[1].toString());
				leftList.add(fields[2].toString());
				leftList.add(fields[3].toString());
				leftList.add(fields[4].toString());
				leftList.add(fields[5].toString());
			} else if (fields[0].equals("2")) {
				try {
					rightList.add(fields[1].toString());
					rightList.add(fields[2].toString());
				} catch (ArrayIndexOutOfBoundsException e) {
					rightList.add(null);
				}
			}
		}
		
		if (leftList.size() == 5) {
			int r_size = rightList.size();
			if (r_size % 2 == 0) {

				for (int i = 0; i < r_size/2; i++)
					context.write(new Text(key+"\u0001"), new Text(
							leftList.get(0)+"\u0001"+
							leftList.get(1)+"\u0001"+
							leftList.get(2)+"\u0001"+
							leftList.get(3)+"\u0001"+
							leftList.get(4)+"\u0001"+
							rightList.get(i*2)+"\u0001"+
							rightList.get(i*2+1)));
			}
			
		}

	}

}
