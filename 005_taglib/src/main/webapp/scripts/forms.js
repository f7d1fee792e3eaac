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
