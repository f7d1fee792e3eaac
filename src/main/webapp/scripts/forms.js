// Script functions called by the HTML that the form, control, button and field tags write.
// A control is a named element; pressing one of its buttons marks the button's hidden field,
// makes the control the active one of the form (processor.active) and submits the form.

var activeCtrlName = null;
var defaultButtons = new Object();
var cancelButtons = new Object();
var submitHandlers = new Array();
var focusPosition = null;
var defaultFocusPosition = null;

function findObj(name, doc) {
    if (!doc) doc = document;
    var obj = doc.getElementById(name);
    if (obj) return obj;
    var list = doc.getElementsByName(name);
    return (list && list.length > 0) ? list[0] : null;
}

function findForm(elem) {
    while (elem && elem.tagName && elem.tagName.toLowerCase() != "form")
        elem = elem.parentNode;
    if (elem && elem.tagName) return elem;
    return document.forms.length > 0 ? document.forms[0] : null;
}

function cancelEvent(evt) {
    if (!evt) evt = window.event;
    if (!evt) return;
    if (evt.stopPropagation) evt.stopPropagation();
    evt.cancelBubble = true;
}

function setActiveCtrlEvt(ctrlName, evt) {
    activeCtrlName = ctrlName;
}

function setActiveCtrl(form, ctrlName) {
    activeCtrlName = ctrlName;
    if (form && form.elements["processor.active"])
        form.elements["processor.active"].value = ctrlName;
}

function submitCtrl(buttonName, ctrlName) {
    var ctrl = findObj(ctrlName);
    var form = findForm(ctrl ? ctrl : findObj(buttonName));
    if (!form) return;
    var btn = form.elements[buttonName];
    if (btn) btn.value = "1";
    // a control that uploads files asks for a multipart post in its frmenc field
    var enc = form.elements[ctrlName + ".frmenc"];
    if (enc && enc.value) {
        form.enctype = enc.value;
        form.encoding = enc.value;
    }
    setActiveCtrl(form, ctrlName);
    if (checkSubmitCtrls(form)) form.submit();
}

// Enter presses the control's default button, Escape its cancel button.
function checkCtrlKey(ctrlName, evt) {
    if (!evt) evt = window.event;
    var code = evt ? (evt.keyCode || evt.which) : 0;
    var action = null;
    if (code == 13) action = defaultButtons[ctrlName];
    else if (code == 27) action = cancelButtons[ctrlName];
    if (action) {
        eval(action);
        return false;
    }
    return true;
}

function registerDefaultButton(ctrlName, action) {
    defaultButtons[ctrlName] = action;
}

function registerCancelButton(ctrlName, action) {
    cancelButtons[ctrlName] = action;
}

function appendSubmitHandler(code) {
    submitHandlers[submitHandlers.length] = code;
}

function checkSubmitCtrls(form) {
    for (var i = 0; i < submitHandlers.length; i++)
        eval(submitHandlers[i]);
    var active = form.elements["processor.active"];
    if (active && active.value == "" && activeCtrlName != null)
        active.value = activeCtrlName;
    return true;
}

// rectangle buttons
function downRctBtn(look) { }
function outRctBtn(look) { }
function upRctBtn(look, buttonName, ctrlName, evt) { }
function clickRctBtn(look, buttonName, ctrlName, evt) {
    cancelEvent(evt);
    submitCtrl(buttonName, ctrlName);
}
function pressRctBtn(look, buttonName, ctrlName, evt) {
    if (!evt) evt = window.event;
    var code = evt ? (evt.keyCode || evt.which) : 0;
    if (code == 13 || code == 32) {
        clickRctBtn(look, buttonName, ctrlName, evt);
        return false;
    }
    return true;
}

// oval buttons
function downOvlBtn(look) { }
function outOvlBtn(look) { }
function upOvlBtn(look, buttonName, ctrlName, evt) { }
function clickOvlBtn(look, buttonName, ctrlName, evt) {
    clickRctBtn(look, buttonName, ctrlName, evt);
}
function pressOvlBtn(look, buttonName, ctrlName, evt) {
    return pressRctBtn(look, buttonName, ctrlName, evt);
}

// focus
function saveFocusPosition(id) {
    focusPosition = id;
}
function setDefaultFocusPosition(id) {
    defaultFocusPosition = id;
}
function restoreFocus() {
    var id = focusPosition ? focusPosition : defaultFocusPosition;
    var obj = id ? findObj(id) : null;
    if (obj && obj.focus) {
        try { obj.focus(); } catch (e) { }
    }
}
function registerResizable(id, parentId, bWidth) { }

if (window.addEventListener) window.addEventListener("load", restoreFocus, false);

// a download the page prepared (the download tag): the browser fetches it from the download page
function initPopup(url, parentName) {
    window.location.href = url;
}

// plain tree (TreeUI): a node's caption or [+]/[-] sets the tree's fields (active node, submit
// flag, state of expanded and selected nodes) and posts the form to the control that owns the
// tree; an action chosen before in the owner's list is not sent along
function treePost(ctrlName, treeName, nodeId, submitted, state) {
    var form = findForm(findObj(ctrlName));
    if (!form) return false;
    var fields = { "activenode": nodeId, "submitted": submitted, "state": state };
    for (var f in fields) {
        var elem = form.elements[treeName + "." + f];
        if (elem) elem.value = fields[f];
    }
    var op = form.elements[ctrlName + ".activeop"];
    if (op) op.value = "";
    setActiveCtrl(form, ctrlName);
    if (checkSubmitCtrls(form)) form.submit();
    return false;
}

// splitter (SplitterUI): on submit its field keeps the size of the sized area
function splitterSave(fieldId, sizedAreaId, vertical) {
    var field = findObj(fieldId), area = findObj(sizedAreaId);
    if (field && area) field.value = vertical ? area.offsetWidth : area.offsetHeight;
}

// a splitter dragged: the sized area follows the mouse; on release the field takes the new size
// and the splitter's action (a script function's name) is called with the enclosing control
function splitterDrag(evt, fieldId, sizedAreaId, vertical, action, ctrlName) {
    if (!evt) evt = window.event;
    var area = findObj(sizedAreaId);
    if (!area) return true;
    var start = vertical ? evt.clientX : evt.clientY;
    var size = vertical ? area.offsetWidth : area.offsetHeight;
    function move(e) {
        if (!e) e = window.event;
        var now = Math.max(1, size + (vertical ? e.clientX : e.clientY) - start);
        if (vertical) area.style.width = now + "px"; else area.style.height = now + "px";
        return false;
    }
    function up(e) {
        document.onmousemove = null;
        document.onmouseup = null;
        splitterSave(fieldId, sizedAreaId, vertical);
        if (action && window[action]) window[action](ctrlName);
        return false;
    }
    document.onmousemove = move;
    document.onmouseup = up;
    return false;
}

// the action of a splitter control's splitter: the control posts, keeping the new position
function splitterPost(ctrlName) {
    submitCtrl("", ctrlName);
}

// grid page in the results view's frame (QueryViewResultsUI): expanding or collapsing a break,
// an across group, a column or a row posts the action and the cell's ids to the results view
var resultsGridCtrl = null;
function changeGrid(action, id0, id1, win) {
    var ctrl = resultsGridCtrl;
    var form = ctrl ? findForm(findObj(ctrl + ".cellaction")) : null;
    if (!form) return;
    form.elements[ctrl + ".cellaction"].value = action;
    form.elements[ctrl + ".cellid0"].value = id0;
    form.elements[ctrl + ".cellid1"].value = id1;
    setActiveCtrl(form, ctrl);
    if (checkSubmitCtrls(form)) form.submit();
}

// an operation of the Actions list (OperationsUI) that names a script function (its option's
// data-method) runs it in the browser when chosen; the list goes back to no choice
function runOperationScript(list) {
    var method = list.options[list.selectedIndex].getAttribute("data-method");
    if (!method || !window[method]) return;
    list.selectedIndex = 0;
    window[method]();
}

// Print of the query results (the results' Actions): prints the grid page in the active window's
// results frame (GenerationProgressUI)
function printQRes() {
    var frame = document.querySelector("iframe.generated");
    if (!frame) return;
    frame.contentWindow.focus();
    frame.contentWindow.print();
}

// a box of the layout dialog (LayoutFormatUI) changed: its field takes the new state, its
// ".submit" field tells the dialog which one changed, and the dialog's control posts
function layoutBoxChanged(box, field, ctrlName) {
    var form = findForm(box);
    form.elements[field].value = box.checked ? "true" : "false";
    form.elements[field + ".submit"].value = "1";
    submitCtrl("", ctrlName);
}

// a swatch of the colour dialog (ColorUI) clicked: its red, green and blue go to the fields
function colorPick(ctrlName, red, green, blue) {
    var fields = { "red": red, "green": green, "blue": blue };
    for (var f in fields) {
        var elem = findObj(ctrlName + "." + f);
        if (elem) elem.value = fields[f];
    }
}

// expression builder (ExpressionBuilderUI): a panel of operator buttons, constants, special
// registers, CASE templates, the columns and the functions of the query, which inserts its choice
// into the expression field it serves (the last field of the form focused, at first the default
// one) in place of the selection, and selects the part of the inserted text to type over. Its
// state (place, shown or not, selection, field, open list) goes to the state field on every post;
// the list of columns or functions opens by a post of the builder's control (the submit action),
// which has the tag fetch the list. The functions tree's extra text fills the two maps below.
var FW = window.FW ? window.FW : new Object();   // the framework object the tags name
var m_mapExpressions = new Object();   // function node id: { expr, selStart, selLength }
var m_mapReferences = new Object();    // function node id: its help page
var EB_REGISTERS = ["CURRENT DATE", "CURRENT TIME", "CURRENT TIMESTAMP", "CURRENT TIMEZONE",
    "CURRENT SERVER", "USER"];

function jsExpressionBuilder(fw, id, x, y, visible, selStart, selLength, textareaId, subwindowId,
        subwindowX, subwindowY, width, cssClass) {
    this.m_fw = fw;
    this.m_strId = id;
    this.m_iX = x;
    this.m_iY = y;
    this.m_bVisible = visible;
    this.m_iSelStart = selStart;
    this.m_iSelLength = selLength;
    this.m_strTextareaId = textareaId;
    this.m_strSubwindowId = subwindowId;
    this.m_iSubwindowX = subwindowX;
    this.m_iSubwindowY = subwindowY;
    this.m_iWidth = width;
    this.m_strClass = cssClass;
    this.m_arrConstants = ["expression", "result expression", "search condition"];
    this.m_arrButtons = [];
    this.m_arrCaseCaptions = [];
    this.m_strStateHolder = null;
    this.m_bEnableDrag = true;
    this.m_strSubmitAction = null;
    this.m_strImagesPath = "";
    this.m_bUseTextareaWrapper = true;
    this.m_mapColumns = new Object();
    this.m_strFunction = null;
}

jsExpressionBuilder.current = null;

jsExpressionBuilder.prototype.setConstants = function (expr, resultExpr, searchCondition) {
    this.m_arrConstants = [expr, resultExpr, searchCondition];
};
jsExpressionBuilder.prototype.setButtonsText = function () {
    this.m_arrButtons = Array.prototype.slice.call(arguments);
};
jsExpressionBuilder.prototype.setMenuCaseExpressionsCaptions = function () {
    this.m_arrCaseCaptions = Array.prototype.slice.call(arguments);
};
jsExpressionBuilder.prototype.setStateHolderElement = function (name) {
    this.m_strStateHolder = name;
};
jsExpressionBuilder.prototype.setEnableDrag = function (enable) {
    this.m_bEnableDrag = enable;
};
jsExpressionBuilder.prototype.setSubmitAction = function (code) {
    this.m_strSubmitAction = code;
};
jsExpressionBuilder.prototype.setImagesPath = function (path) {
    this.m_strImagesPath = path;
};
jsExpressionBuilder.prototype.setIsUseTextareaWrapper = function (use) {
    this.m_bUseTextareaWrapper = use;
};
// the columns list the view writes: "item<n>": { expr, selStart, selLength }
jsExpressionBuilder.prototype.setColumnExpressions = function (map) {
    this.m_mapColumns = map ? map : new Object();
};
// the name of the builder's control: its state field's name without ".state"
jsExpressionBuilder.prototype.getControlName = function () {
    var s = this.m_strStateHolder ? this.m_strStateHolder : "";
    return s.substring(0, s.lastIndexOf("."));
};
jsExpressionBuilder.prototype.getField = function () {
    return this.m_strTextareaId ? findObj(this.m_strTextareaId) : null;
};

// the builder of the page: its panel built when the page has loaded, its state posted with the form
jsExpressionBuilder.prototype.register = function () {
    var eb = this;
    jsExpressionBuilder.current = this;
    appendSubmitHandler("if (jsExpressionBuilder.current) jsExpressionBuilder.current.saveState();");
    var init = function () { eb.init(); };
    if (document.readyState == "complete") init();
    else if (window.addEventListener) window.addEventListener("load", init, false);
    else if (window.attachEvent) window.attachEvent("onload", init);
};

jsExpressionBuilder.prototype.init = function () {
    var eb = this;
    var panel = findObj(this.m_strId + ".panel");
    if (!panel) return;
    var field = this.getField();
    var form = findForm(panel);
    // the field focused last is the one served
    if (form) {
        for (var i = 0; i < form.elements.length; i++) {
            var e = form.elements[i];
            var type = e.type ? e.type.toLowerCase() : "";
            if (type == "textarea" || type == "text") {
                var focus = function () { eb.m_strTextareaId = this.id ? this.id : this.name; };
                if (e.addEventListener) e.addEventListener("focus", focus, false);
                else e.attachEvent("onfocus", function () { focus.call(event.srcElement); });
            }
        }
    }
    panel.className = this.m_strClass;
    panel.style.width = this.m_iWidth + "px";
    if (this.m_bEnableDrag && this.m_iX >= 0 && this.m_iY >= 0) {
        panel.style.position = "absolute";
        panel.style.left = this.m_iX + "px";
        panel.style.top = this.m_iY + "px";
    }
    this.buildButtons(findObj(this.m_strId + ".buttons"));
    this.show(this.m_bVisible);
    // the selection kept from the last page
    if (field && this.m_iSelStart >= 0 && field.setSelectionRange) {
        try {
            field.setSelectionRange(this.m_iSelStart, this.m_iSelStart + Math.max(0, this.m_iSelLength));
            if (this.m_bVisible) field.focus();
        } catch (e) { }
    }
    // function nodes of the tree insert their text instead of posting
    for (var node in m_mapExpressions) {
        var a = findObj(this.getControlName() + ".tree." + node);
        if (a) a.onclick = new Function("jsExpressionBuilder.current.selectExpression('" + node + "'); return false;");
    }
};

jsExpressionBuilder.prototype.buildButtons = function (box) {
    if (!box) return;
    var eb = this;
    var b = this.m_arrButtons;
    var ops = [" + ", " - ", " * ", " / ", " || "];
    var add = function (caption, handler) {
        var btn = document.createElement("input");
        btn.type = "button";
        btn.value = caption;
        btn.onclick = function () { handler(); return false; };
        box.appendChild(btn);
        box.appendChild(document.createTextNode(" "));
    };
    for (var i = 0; i < ops.length && i < b.length; i++)
        add(b[i], (function (op) { return function () { eb.insert(op, op.length, 0); }; })(ops[i]));
    if (b.length > 5) add(b[5], function () { eb.parenthesize(); });
    if (b.length > 6) add(b[6], function () { eb.insertConstant(); });
    if (b.length > 7) add(b[7], function () { eb.openSubwindow("ColumnsSubwindowId"); });
    if (b.length > 8) {
        var sel = document.createElement("select");
        sel.options[0] = new Option(b[8], "");
        for (var r = 0; r < EB_REGISTERS.length; r++)
            sel.options[r + 1] = new Option(EB_REGISTERS[r], EB_REGISTERS[r]);
        sel.onchange = function () {
            if (this.value) eb.insert(this.value, this.value.length, 0);
            this.selectedIndex = 0;
        };
        box.appendChild(sel);
        box.appendChild(document.createTextNode(" "));
    }
    if (b.length > 9) add(b[9], function () { eb.openSubwindow("FunctionsSubwindowId"); });
    if (b.length > 10) {
        var c = this.m_arrCaseCaptions;
        var cases = document.createElement("select");
        cases.options[0] = new Option(b[10], "");
        for (var k = 0; k < c.length; k++)
            cases.options[k + 1] = new Option(c[k], String(k));
        cases.onchange = function () {
            if (this.value) eb.insertCase(this.value == "0");
            this.selectedIndex = 0;
        };
        box.appendChild(cases);
    }
};

jsExpressionBuilder.prototype.show = function (visible) {
    this.m_bVisible = visible;
    var panel = findObj(this.m_strId + ".panel");
    if (panel) panel.style.display = visible ? "" : "none";
};
jsExpressionBuilder.prototype.toggle = function () {
    this.show(!this.m_bVisible);
};

// the text put in place of the field's selection; then selStart..selStart+selLength of the
// inserted text is selected (a column: the caret after it; a function: its first argument)
jsExpressionBuilder.prototype.insert = function (text, selStart, selLength) {
    var field = this.getField();
    if (!field) return;
    if (selStart < 0) {   // nothing to select: the caret after the text
        selStart = text.length;
        selLength = 0;
    }
    var value = field.value;
    var start = value.length, end = value.length;
    if (typeof field.selectionStart == "number") {
        start = field.selectionStart;
        end = field.selectionEnd;
    }
    field.value = value.substring(0, start) + text + value.substring(end);
    var from = start + Math.max(0, Math.min(selStart, text.length));
    var to = from + Math.max(0, selLength);
    this.m_iSelStart = from;
    this.m_iSelLength = to - from;
    try {
        field.focus();
        if (field.setSelectionRange) field.setSelectionRange(from, to);
    } catch (e) { }
};
jsExpressionBuilder.prototype.selectedText = function () {
    var field = this.getField();
    if (!field || typeof field.selectionStart != "number") return "";
    return field.value.substring(field.selectionStart, field.selectionEnd);
};
jsExpressionBuilder.prototype.parenthesize = function () {
    var sel = this.selectedText();
    this.insert("(" + sel + ")", sel.length > 0 ? sel.length + 2 : 1, 0);
};
// a constant typed in: a number as it is, other text as a string literal
jsExpressionBuilder.prototype.insertConstant = function () {
    var value = window.prompt(this.m_arrButtons.length > 6 ? this.m_arrButtons[6] : "", "");
    if (value == null) return;
    var text = /^[+-]?(\d+\.?\d*|\.\d+)([eE][+-]?\d+)?$/.test(value) ? value
        : "'" + value.replace(/'/g, "''") + "'";
    this.insert(text, text.length, 0);
};
// a CASE template, its first placeholder selected to type over
jsExpressionBuilder.prototype.insertCase = function (simple) {
    var c = this.m_arrConstants;
    var text = simple
        ? "CASE " + c[0] + " WHEN " + c[0] + " THEN " + c[1] + " ELSE " + c[1] + " END"
        : "CASE WHEN " + c[2] + " THEN " + c[1] + " ELSE " + c[1] + " END";
    var first = simple ? c[0] : c[2];
    this.insert(text, text.indexOf(first), first.length);
};
jsExpressionBuilder.prototype.insertColumn = function (key) {
    var item = this.m_mapColumns[key];
    if (item) this.insert(item.expr, item.selStart, item.selLength);
};
// a function of the tree chosen: its text inserted, the function posted as recently used
jsExpressionBuilder.prototype.selectExpression = function (node) {
    var item = m_mapExpressions[node];
    if (typeof item == "string") item = eval("(" + item + ")");
    if (!item) return;
    this.m_strFunction = node;
    var recent = findObj(this.getControlName() + ".rfunc");
    if (recent) recent.value = node;
    this.insert(item.expr, item.selStart, item.selLength);
};
// the function chosen last added to or removed from the favourites (a post)
jsExpressionBuilder.prototype.toggleFavorite = function () {
    var fav = findObj(this.getControlName() + ".ffunc");
    if (!fav || !this.m_strFunction) return;
    fav.value = this.m_strFunction;
    this.submit();
};
jsExpressionBuilder.prototype.openSubwindow = function (id) {
    this.m_strSubwindowId = id;
    this.m_bVisible = true;
    this.submit();
};
jsExpressionBuilder.prototype.closeSubwindow = function () {
    this.m_strSubwindowId = null;
    var box = findObj(this.m_strId + ".subwindow");
    if (box) box.style.display = "none";
};
jsExpressionBuilder.prototype.submit = function () {
    if (this.m_strSubmitAction) eval(this.m_strSubmitAction);
};

// the state field (on every post): "x=..;y=..;visibility=..;selection_start=..;selection_size=..;textarea_id=..;
// subwindow_id=..;subwindow_x=..;subwindow_y=.." (ExpressionBuilderState.loadFromString)
jsExpressionBuilder.prototype.saveState = function () {
    var holder = this.m_strStateHolder ? findObj(this.m_strStateHolder) : null;
    if (!holder) return;
    var field = this.getField();
    if (field && typeof field.selectionStart == "number") {
        this.m_iSelStart = field.selectionStart;
        this.m_iSelLength = field.selectionEnd - field.selectionStart;
    }
    var panel = findObj(this.m_strId + ".panel");
    if (panel && panel.style.position == "absolute") {
        this.m_iX = parseInt(panel.style.left, 10);
        this.m_iY = parseInt(panel.style.top, 10);
    }
    var s = "x=" + this.m_iX + ";y=" + this.m_iY + ";visibility=" + this.m_bVisible
        + ";selection_start=" + this.m_iSelStart + ";selection_size=" + this.m_iSelLength;
    if (this.m_strTextareaId) s += ";textarea_id=" + this.m_strTextareaId;
    // the list stays open only on the builder's own posts, which have the tag fetch it again
    var form = findForm(holder);
    var active = form ? form.elements["processor.active"] : null;
    if (this.m_strSubwindowId && active && active.value == this.getControlName())
        s += ";subwindow_id=" + this.m_strSubwindowId;
    s += ";subwindow_x=" + this.m_iSubwindowX + ";subwindow_y=" + this.m_iSubwindowY;
    holder.value = s;
};
// the panel's title dragged moves it
jsExpressionBuilder.prototype.drag = function (evt) {
    if (!this.m_bEnableDrag) return true;
    if (!evt) evt = window.event;
    var panel = findObj(this.m_strId + ".panel");
    if (!panel) return true;
    if (panel.style.position != "absolute") {
        panel.style.position = "absolute";
        panel.style.left = panel.offsetLeft + "px";
        panel.style.top = panel.offsetTop + "px";
    }
    var eb = this, dx = evt.clientX - panel.offsetLeft, dy = evt.clientY - panel.offsetTop;
    document.onmousemove = function (e) {
        if (!e) e = window.event;
        panel.style.left = (e.clientX - dx) + "px";
        panel.style.top = (e.clientY - dy) + "px";
        return false;
    };
    document.onmouseup = function () {
        document.onmousemove = null;
        document.onmouseup = null;
        eb.m_iX = panel.offsetLeft;
        eb.m_iY = panel.offsetTop;
    };
    return false;
};

// the builder's submit action: its control posts (the tag fetches the list to open)
function expressionBuilderSubmit() {
    var eb = jsExpressionBuilder.current;
    if (eb) submitCtrl("", eb.getControlName());
}

// checkmarks of a tree (OlapFilterUI): the nodes of the checked boxes named <tree>.check go into
// the tree's state as its checked nodes, which the tree tag reads back
function treeChecks(treeName) {
    var state = findObj(treeName + ".state");
    if (!state) return;
    var boxes = document.getElementsByName(treeName + ".check");
    var list = "";
    for (var i = 0; i < boxes.length; i++)
        if (boxes[i].checked) list += boxes[i].value + ";";
    state.value = state.value.replace(/&checked_nodes=[^&]*/, "") + "&checked_nodes=" + (list == "" ? ";" : list);
}

// a node of a tree moved onto the node chosen in the tree's drop list (ResultsTabUI, an OLAP
// query's dimensions and measures): posted as the tree's drag and drop to the control
function treeDrop(ctrlName, treeName, nodeId) {
    var form = findForm(findObj(ctrlName));
    if (!form) return false;
    form.elements[treeName + ".dragnode"].value = nodeId;
    form.elements[treeName + ".submitted"].value = "dragdrop";
    var op = form.elements[ctrlName + ".activeop"];
    if (op) op.value = "";
    setActiveCtrl(form, ctrlName);
    if (checkSubmitCtrls(form)) form.submit();
    return false;
}

// ---- detection of the browser (DetectTag, posted to the About tag into DetectTagInfo) ----

// the page's load functions: code run once the page has loaded (as the tags' scripts give it)
var ext_document = window.ext_document ? window.ext_document : new Object();
if (!ext_document.addLoadFunction) {
    ext_document.addLoadFunction = function (code) {
        var run = function () { eval(code); };
        if (document.readyState == "complete") run();
        else if (window.addEventListener) window.addEventListener("load", run, false);
        else if (window.attachEvent) window.attachEvent("onload", run);
    };
}
// and the code run each time the window is resized
if (!ext_document.addResizeFunction) {
    ext_document.addResizeFunction = function (code) {
        var run = function () { eval(code); };
        if (window.addEventListener) window.addEventListener("resize", run, false);
        else if (window.attachEvent) window.attachEvent("onresize", run);
    };
}

// the applet editors of the text fields (TextfieldTag, TextareaTag): the applet fills its parent,
// and its text goes into the control's hidden field before a post
function resizeByParent(editorName) {
    var applet = findObj(editorName);
    if (!applet || !applet.parentNode) return;
    applet.style.width = applet.parentNode.offsetWidth + "px";
    applet.style.height = applet.parentNode.offsetHeight + "px";
}

function saveAppletEditorText(editorName, controlName) {
    var applet = findObj(editorName);
    var field = findObj(controlName);
    if (applet && field && applet.getText) field.value = applet.getText();
}

// the facts as DetectTagInfo reads them (NamedParametersList): "name=value;name=value", a "=" or
// ";" within a value doubled
function detectInfoString(facts) {
    var s = "";
    for (var name in facts) {
        var value = String(facts[name]).replace(/=/g, "==").replace(/;/g, ";;");
        s += (s.length > 0 ? ";" : "") + name + "=" + value;
    }
    return s;
}

// the browser: Internet Explorer and its version, the DOM features it has, and whether its text
// fields tell and set their selection (what the expression builder inserts in place of)
function getBrowserInfo() {
    var ua = navigator.userAgent;
    var m = /MSIE (\d+(\.\d+)?)/.exec(ua) || /Trident\/.*rv:(\d+(\.\d+)?)/.exec(ua);
    var ie = m ? parseFloat(m[1]) : 0;
    var impl = document.implementation;
    var has = function (feature, version) {
        try { return !!(impl && impl.hasFeature && impl.hasFeature(feature, version)); }
        catch (e) { return false; }
    };
    var field = document.createElement("textarea");
    return detectInfoString({
        isIE: ie > 0, isIE4up: ie >= 4, isIE5up: ie >= 5, isIE55up: ie >= 5.5, isIE6up: ie >= 6,
        isDOM1Core: has("Core", "1.0") || !!document.getElementById,
        isDOM2Core: has("Core", "2.0"),
        isDOM2StyleSheet: has("StyleSheets", "2.0"),
        isDOM2CanComputeStyle: !!(document.defaultView && document.defaultView.getComputedStyle),
        isDOM2CSS: has("CSS", "2.0"),
        isDOM2CSS2: has("CSS2", "2.0"),
        isDOM2Events: has("Events", "2.0"),
        isDOM2UIEvents: has("UIEvents", "2.0"),
        isDOM2MouseEvents: has("MouseEvents", "2.0"),
        isDOM2MutationEvents: has("MutationEvents", "2.0"),
        isDOM2HTMLEvents: has("HTMLEvents", "2.0"),
        isDOM2KeyEvents: has("KeyEvents", "2.0"),
        isDOM2Range: has("Range", "2.0"),
        isDOM2Traversal: has("Traversal", "2.0"),
        isSelectionTraversable: typeof field.selectionStart == "number" && !!field.setSelectionRange
    });
}

// the screen's size, the part of it free for windows and its colour depth
function getScreenSettings() {
    return detectInfoString({
        width: screen.width, height: screen.height,
        availWidth: screen.availWidth, availHeight: screen.availHeight,
        colorDepth: screen.colorDepth
    });
}

// what the detect applet (DetectJavaApplet) found: the Java version and LiveConnect; a browser
// whose applet does not answer (no Java) has Java off
function getJavaInfo(appletId) {
    try {
        var applet = (document.applets && document.applets[appletId]) || findObj(appletId);
        var version = String(applet.getVersion());
        var live = String(applet.isLiveConnectSupported()) == "true";
        return detectInfoString({ isJavaEnabled: true, javaVersion: version, isLiveConnectSupported: live });
    } catch (e) {
        return detectInfoString({ isJavaEnabled: false, isLiveConnectSupported: false });
    }
}

// the detect applet (class file code from the archive at the code base) written into the div
function printDetectApplet(divId, appletId, code, codebase, archive) {
    var html = '<applet id="' + appletId + '" name="' + appletId + '" code="' + code
        + '" codebase="' + codebase + '" archive="' + archive + '" width="1" height="1" mayscript="true"></applet>';
    var div = findObj(divId);
    if (div) div.innerHTML = html;
    else document.write(html);
}
