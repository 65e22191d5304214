/*
 * Builds and submits a Hadoop MapReduce job that reads the given input paths, runs the
 * order-detail mapper and reducer, and writes Text key/value output to the given directory.
 */
package com.lorvivan.eob;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

public class EbayOrderDetailDriver extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		// Any argument count other than two prints usage and returns 2 without submitting a job.
		if (args.length != 2) {
			System.err.println("Usage: EbayOrderDetailDriver <input> <output>");
			return 2;
		}
		Job job = Job.getInstance(getConf(), "EbayOrderDetail");
		job.setJarByClass(EbayOrderDetailDriver.class);
		job.setMapperClass(EbayOrderDetailMapper.class);
		job.setReducerClass(EbayOrderDetailReducer.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(Text.class);
		// addInputPaths splits on commas, so args[0] may name several inputs.
		FileInputFormat.addInputPaths(job, args[0]);
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		// Blocks while reporting progress, then returns 0 for success or 1 for failure.
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		// ToolRunner removes generic Hadoop options before run sees the arguments.
		System.exit(ToolRunner.run(new EbayOrderDetailDriver(), args));
	}
}
