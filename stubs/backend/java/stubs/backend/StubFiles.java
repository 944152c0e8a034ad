/*
 * Part of the stand-in backend (see StubBackend): the file host. It stores the files that the app
 * uploads (multipart "File" part of Files/File/AddFileAndroid) and writes small real files for the
 * addresses the stand-in hands out: a PDF with one page per book page for e-books and exam sheets,
 * a solid PNG for images, a silent MP3, a track-less MP4 and the AR zip of a book.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Keeps uploads only in a map held by this object and serves them ahead of any built file with the
 * same name. Every other name gets bytes built on each call from its extension. A .jpg or .jpeg
 * that was not uploaded is served as PNG bytes, which is why contentType reports image/png for it.
 * Book, exam and AR names are looked up by the number after their last underscore, and the page
 * count comes from that record.
 */
final class StubFiles {

    private final StubBackend b;
    private final Map<String, byte[]> uploads = new HashMap<>();

    StubFiles(StubBackend b) {
        this.b = b;
    }

    void routes() {
        b.route("POST", "Files/File/AddFileAndroid", r -> {
            r.user();
            String type = r.contentType;
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/form-data") || at < 0) throw new StubBackend.Fail(400, "multipart/form-data expected");
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String[] fileName = new String[1];
            byte[] data = filePart(r.raw, boundary, fileName);
            if (data == null || data.length == 0) throw new StubBackend.Fail(400, "The part \"File\" is missing");
            String clean = fileName[0] == null ? "file.bin" : fileName[0].replaceAll("[^A-Za-z0-9._-]", "_");
            String name = "upload_" + b.newId() + "_" + clean;
            uploads.put(name, data);
            return StubBackend.ok(b.fileAddress(name));
        });
    }

    /** The content of the form part named "File" (its file name goes to fileName[0]). */
    private static byte[] filePart(byte[] body, String boundary, String[] fileName) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) marks.add(i);
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delim.length + 2;
            int end = marks.get(m + 1) - 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) continue;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (!head.toLowerCase(Locale.ROOT).contains("name=\"file\"")) continue;
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) fileName[0] = head.substring(fn + 10, head.indexOf('"', fn + 10));
            byte[] out = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, out, 0, out.length);
            return out;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return uploads.containsKey(name) ? "image/jpeg" : "image/png";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** The bytes served at /files/name, or null when there is no such file. */
    byte[] bytes(String name) {
        byte[] up = uploads.get(name);
        if (up != null) return up;
        String n = name.toLowerCase(Locale.ROOT);
        String stem = n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
        if (n.endsWith(".pdf")) {
            if (stem.startsWith("book_")) {
                JsonObject book = b.catalog.book(number(stem));
                return book == null ? null : pdf(StubBackend.i(book, "pages") + StubBackend.i(book, "pageDiff"), StubBackend.s(book, "name"));
            }
            if (stem.startsWith("exam_")) {
                JsonObject exam = b.qaExams.pdfExam(number(stem));
                return exam == null ? null : pdf(Math.max(1, StubBackend.i(exam, "pages")), "Exam " + number(stem));
            }
            return pdf(1, stem);
        }
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) return png(name);
        if (n.endsWith(".mp3")) return mp3();
        if (n.endsWith(".mp4")) return mp4();
        if (n.endsWith(".zip") && stem.startsWith("ar_")) {
            JsonObject book = b.catalog.book(number(stem));
            return book == null ? null : arZip(StubBackend.i(book, "id"), StubBackend.i(book, "pages"));
        }
        return null;
    }

    private static int number(String stem) {
        try {
            return Integer.parseInt(stem.substring(stem.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A PDF 1.4 file with the given number of pages, each showing its page number. */
    static byte[] pdf(int pages, String title) {
        String safe = String.valueOf(title).replaceAll("[^A-Za-z0-9 .,:-]", " ");
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            String text = "BT /F1 24 Tf 72 720 Td (" + safe + ") Tj 0 -40 Td (Page " + (p + 1) + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.size(); k++) {
            offsets.add(out.length());
            out.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 16x16 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        int w = 16, h = 16, c = name.hashCode();
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int at = y * (1 + 3 * w) + 1 + 3 * x;
            raw[at] = (byte) (64 + ((c >> 16) & 127));
            raw[at + 1] = (byte) (64 + ((c >> 8) & 127));
            raw[at + 2] = (byte) (64 + (c & 127));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(int4(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** Ten silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz), about a quarter second. */
    static byte[] mp3() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int f = 0; f < 10; f++) {
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xC0;
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    /** An ISO media file with an ftyp box and a movie header but no tracks. */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(int4(24));
        out.writeBytes("ftypisom".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(int4(0x200));
        out.writeBytes("isommp41".getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        mvhd.writeBytes(new byte[12]);
        mvhd.writeBytes(int4(1000));
        mvhd.writeBytes(int4(0));
        mvhd.writeBytes(int4(0x00010000));
        mvhd.writeBytes(new byte[]{1, 0});
        mvhd.writeBytes(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) mvhd.writeBytes(int4(m));
        mvhd.writeBytes(new byte[24]);
        mvhd.writeBytes(int4(1));
        byte[] body = mvhd.toByteArray();
        out.writeBytes(int4(8 + 8 + body.length));
        out.writeBytes("moov".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(int4(8 + body.length));
        out.writeBytes("mvhd".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(body);
        return out.toByteArray();
    }

    /** The AR pack of a book: a target data set naming one image target per book page. */
    static byte[] arZip(int bookId, int pages) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<QCARConfig>\n  <Tracking>\n");
        for (int p = 1; p <= pages; p++) xml.append("    <ImageTarget name=\"page_").append(p).append("\" size=\"210 297\" />\n");
        xml.append("  </Tracking>\n</QCARConfig>\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("school_" + bookId + ".xml"));
            zip.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("page_1.png"));
            zip.write(png("page_1"));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
