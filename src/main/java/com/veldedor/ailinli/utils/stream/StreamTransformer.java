/*
 * Template for copying a stream chunk by chunk through subclass hooks. transform wraps the input
 * in a PushbackInputStream so hooks can push bytes back. It calls writeHeader once, then repeats
 * readChunkSize, a run of writeBlock calls and finishChunk. The loop has no exit condition of its
 * own: it stops when a hook throws, and an IOException is caught and passed to handleError instead
 * of reaching the caller. The default hooks do nothing and readChunkSize defaults to
 * getPrefixSize, so subclasses supply the real reading and writing, while toBytes and toByteBuffer
 * collect the output in memory.
 */
package com.veldedor.ailinli.utils.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

/**
 * 流转换器
 */
public abstract class StreamTransformer {

    public byte[] toBytes(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        transform(is, os);
        return os.toByteArray();
    }

    public byte[] toBytes(String str) throws IOException {
        // The deprecated getBytes keeps only the low eight bits of each char, so 'A' gives 0x41
        // while U+4E2D gives 0x2D. Producing one byte per char is why the array holds str.length()
        // bytes.
        byte[] bytes = new byte[str.length()];
        str.getBytes(0, str.length(), bytes, 0);
        InputStream is = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        transform(is, os);
        return os.toByteArray();
    }

    public ByteBuffer toByteBuffer(InputStream is) throws IOException {
        return ByteBuffer.wrap(toBytes(is));
    }

    public ByteBuffer toByteBuffer(String str) throws IOException {
        return ByteBuffer.wrap(toBytes(str));
    }


    public void transform(InputStream in, OutputStream out) throws IOException {
        PushbackInputStream pin = new PushbackInputStream(in);
        writeHeader(pin, out);
        try {
            // 循环处理每个块，直到出现IOException为止
            while (true) {
                int prefixSize = readChunkSize(pin, out);
                int size = 0;
                // Splits the chunk into full blocks and a tail. With prefixSize 10 and block size
                // 4 it writes 4, 4, then 2; with 8 it writes 4 and 4; with 0 it calls writeBlock
                // with 0.
                while (size + getBlockSize() < prefixSize) {
                    writeBlock(pin, out, getBlockSize());
                    size += getBlockSize();
                }
                if (size + getBlockSize() == prefixSize) {
                    writeBlock(pin, out, getBlockSize());
                    size += getBlockSize();
                } else {
                    writeBlock(pin, out, prefixSize - size);
                }
                finishChunk(pin, out);
            }
        } catch (IOException e) {
            // The IOException is dropped here unless handleError rethrows, so toBytes returns
            // whatever was written before the failure.
            handleError(pin, out);
        }
    }

    /**
     * 读取整个块的头部 此处不需要转码
     */
    protected void writeHeader(PushbackInputStream in, OutputStream out)
            throws IOException {
    }

    /**
     * 读取每个块的头部 获取到长度
     * 默认返回块前缀长度
     */
    protected int readChunkSize(PushbackInputStream in, OutputStream out)
            throws IOException {
        return getPrefixSize();
    }

    /**
     * 获取定义的块定义长度
     */
    protected abstract int getBlockSize();

    /**
     * 获取块前缀长度
     */
    protected abstract int getPrefixSize();

    /**
     * 块读取出现IOException时执行 此处不做处理
     */
    protected void handleError(PushbackInputStream in, OutputStream out)
            throws IOException {
    }

    /**
     * 每次写入一个块
     */
    protected void writeBlock(PushbackInputStream in, OutputStream out,
                              int bufferSize) throws IOException {
    }

    /**
     * 每次读取一个块
     */
    protected int readInto(InputStream in, byte[] buffer, int start, int length)
            throws IOException {
        // Reads one byte at a time into buffer from start. At end of stream it returns -1 if
        // nothing was read, else the count, so asking for 5 with 3 left returns 3.
        for (int i = 0; i < length; i++) {
            int ch = in.read();
            if (ch == -1) {
                return i == 0 ? -1 : i;
            } else {
                buffer[i + start] = (byte) ch;
            }
        }
        return length;
    }

    /**
     * 每次写入一个块结束
     */
    protected void finishChunk(PushbackInputStream in, OutputStream out)
            throws IOException {
    }


}
