// Stands in for the PDF SDK's native engine: a page's reflow, its text as HTML (Apache PDFBox's
// PDFTextStripper reads the text, a script marks up selected text). A Reflow's handle names the page (Page.a); the options set on it
// are kept here until Destroy. Images are not carried over (the image options are only kept), nor are
// annotations on the reflowed text (kept as they are set).
package com.soldebex.pdf;

import java.util.HashMap;
import org.apache.pdfbox.text.PDFTextStripper;

final class ReflowEngine {
    private static final HashMap<Long, HashMap<String, Object>> options = new HashMap<>();

    private ReflowEngine() {
    }

    static synchronized HashMap<String, Object> of(long handle) {
        return options.computeIfAbsent(handle, h -> new HashMap<>());
    }

    static synchronized void set(long handle, String option, Object value) {
        of(handle).put(option, value);
    }

    static synchronized void destroy(long handle) {
        options.remove(handle);
    }

    /** The page's text, one paragraph a block of lines, as HTML; a message when it holds none or can't be read. */
    static String html(long handle) {
        HashMap<String, Object> o = of(handle);
        try {
            PDFDoc doc = Page.doc(handle);
            int page = doc != null ? doc.pd.getPages().indexOf(Page.page(handle)) + 1 : 0;
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page);
            stripper.setEndPage(page);
            String text = page > 0 ? stripper.getText(doc.pd).trim() : "";
            StringBuilder html = new StringBuilder("<html><head><script>").append(MARKUP_SCRIPT).append("</script></head><body>");
            if (text.isEmpty()) {
                html.append("<p>").append(escape((String) o.getOrDefault("noContent", ""))).append("</p>");
            }
            for (String paragraph : text.isEmpty() ? new String[0] : text.split("\\R\\s*\\R")) {
                html.append("<p>").append(escape(paragraph).replaceAll("\\R", "<br/>")).append("</p>");
            }
            return html.append("</body></html>").toString();
        } catch (Exception e) {
            return "<html><body><p>" + escape((String) o.getOrDefault("failed", "")) + "</p></body></html>";
        }
    }

    /**
     * ReflowJS.addAnnot(type, id, props): marks up the text selected in the page, as the reflow page's
     * selection menu asks (8 highlight, 9 underline, 11 strikeout, else squiggly; props.color and opacity).
     */
    static final String MARKUP_SCRIPT = "var ReflowJS={addAnnot:function(type,id,props){var s=window.getSelection();"
            + "if(!s||!s.rangeCount)return;var c=props&&props.color?props.color:'yellow';var m=document.createElement('span');"
            + "if(type==8)m.style.backgroundColor=c;else m.style.textDecoration=(type==9?'underline ':type==11?'line-through ':'underline wavy ')+c;"
            + "if(props&&props.opacity!=null)m.style.opacity=props.opacity;if(id)m.id=id;"
            + "m.appendChild(s.getRangeAt(0).extractContents());s.getRangeAt(0).insertNode(m);s.removeAllRanges();}};";

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
